/*
 * Shows a dialog pinned to the bottom of the screen and as wide as the screen, listing four region
 * dial codes on a wheel and reporting the chosen code through a listener. One static list backs
 * both the wheel's adapter and the confirm handler, so the wheel's current index is looked up in
 * that same list. Callers set the listener before the dialog is shown, since the confirm handler
 * calls it directly.
 */
package cn.alvezo.im.app.account.setting.mobile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.CrownCodeDialogBinding;
import cn.alvezo.im.app.account.model.bean.NameKeyPair;
import cn.alvezo.library.resource.config.BaseApplication;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

class CountryCodeDialog extends Dialog {
    public static final String DEFAULT_COUNTRY_CODE = "+86";
    /**
     * Shared by every dialog instance and filled once in the static block below. Entry order
     * matters, because wheel positions are indices into this list.
     */
    private static final ArrayList<NameKeyPair> COUNTRIES = new ArrayList<>();

    static {
        COUNTRIES.add(new NameKeyPair("中国", DEFAULT_COUNTRY_CODE));
        COUNTRIES.add(new NameKeyPair("中国香港", "+852"));
        COUNTRIES.add(new NameKeyPair("中国澳门", "+853"));
        COUNTRIES.add(new NameKeyPair("中国台湾", "+886"));
    }

    private CrownCodeDialogBinding binding;
    private OnCodeSelectedListener listener;

    CountryCodeDialog(Context context) {
        // The transparent bottom theme is applied here at construction. Width and gravity are set
        // later, in onAttachedToWindow.
        super(context, AccountResources.StyleRes.DialogThemeTransparent_Bottom);
    }

    public CountryCodeDialog setOnCodeSelectedListener(OnCodeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created here, so the button initialisers and wheel setup below must run
        // after this line.
        binding = CrownCodeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initCancelButton();
        initConfirmButton();

        binding.wheelView.setTextSize(18);
        binding.wheelView.setLineSpacingMultiplier(2);
        // Non-cyclic, so the wheel stops at the first and last entry instead of wrapping around.
        binding.wheelView.setCyclic(false);
        binding.wheelView.setAdapter(new CountryCodeAdapter());
    }

    private void initCancelButton() {
        binding.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initConfirmButton() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses first, then maps the wheel's current position back into COUNTRIES and
                // passes on only the code. For example, position 1 yields "+852".
                listener.onCodeSelected(COUNTRIES.get(binding.wheelView.getCurrentItem()).key);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // Widens the window to the screen width held by BaseApplication and anchors it to the
        // bottom edge. If the window is null, this returns before changing anything.
        params.width = BaseApplication.screenWidth;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    interface OnCodeSelectedListener {
        void onCodeSelected(String countryCode);
    }

    /**
     * Serves the wheel straight from the static COUNTRIES list, so item counts and positions match
     * the confirm handler's lookup.
     */
    private static class CountryCodeAdapter implements WheelAdapter {
        @Override
        public int indexOf(Object key) {
            // The cast throws ClassCastException for a key that is not a NameKeyPair. A pair not
            // found in the list gives -1 through List.indexOf.
            return getItemPosition((NameKeyPair) key);
        }

        @Override
        public int getItemsCount() {
            return COUNTRIES.size();
        }

        @Override
        public NameKeyPair getItem(int index) {
            return COUNTRIES.get(index);
        }

        public int getItemPosition(NameKeyPair keyPair) {
            return COUNTRIES.indexOf(keyPair);
        }
    }
}
