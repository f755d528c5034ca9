/*
 * Centered dialog that shows a result message in which the first "金币" and the first "钻石" are each
 * drawn as an image; a click on the bound listener closes it. setMessage must be called before the
 * first show, because onCreate reads the message without a null check.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.ShareResultBinding;
import cn.alvezo.library.resource.config.BaseApplication;

public class ShareResultDialog extends Dialog {

    private String message;

    public ShareResultDialog(Context context) {
        super(context, R.style.DialogThemeTransparent);
    }

    public ShareResultDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareResultBinding binding= ShareResultBinding.inflate(getLayoutInflater(),null,false);
        setContentView(binding.getRoot());
        // An ImageSpan draws over the two characters it covers. indexOf finds only the first
        // occurrence of each word, and both words use the same drawable.
        SpannableString spannableString=new SpannableString(message);

        if(message.contains("金币") ){
            // For "获得10金币", indexOf gives 4, so the span covers characters 4 to 6.
            int position=message.indexOf("金币");
            spannableString.setSpan(new ImageSpan(getContext(),R.drawable.room_ic_share_resule_gold),position,position+2,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if(message.contains("钻石") ){
            int position=message.indexOf("钻石");
            spannableString.setSpan(new ImageSpan(getContext(),R.drawable.room_ic_share_resule_gold),position,position+2,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.setShareText(spannableString);

        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of the screen width, capped at 800: a width of 1080 gives 864, which is cut to 800,
        // and a width of 720 gives 576.
        attributes.width = (int) (BaseApplication.screenWidth*0.8);
        if(attributes.width>800){
            attributes.width=800;
        }
        window.setAttributes(attributes);
    }
}
