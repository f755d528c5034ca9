/*
 * Collects an Alipay account number and a real name, prefilled from the launching intent's extras,
 * and hands both back to the caller as a RESULT_OK result under the same keys it reads. One
 * TextWatcher is shared by both fields and recomputes the binding's enabled flag after every edit.
 * The confirm listener trims the fields, packs them into an intent and finishes.
 */
package cn.alvezo.im.app.account.wallet.gold;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.WithdrawAccountActivityBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/withdrawAccount")
public class WithdrawAccountActivity extends BaseActivity {
    private WithdrawAccountActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the init calls below, because each of them attaches a
        // listener through it.
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_withdraw_account);

        initBackButton();           //初始化回退按钮点击操作
        initInputWatchers();        //初始化支付宝或者,姓名输入框监听操作
        initConfirmButton();        //初始化提交按钮操作
        // The extras are applied after the watchers are attached, so the setText calls below fire
        // afterTextChanged and the enabled flag matches the prefilled values.
        Bundle bundle = getIntent().getExtras();


        if (bundle == null) {
            return;
        }
        // A missing key yields null, which the EditText shows as empty text.
        binding.etAlipayNumber.setText(bundle.getString("alipayNumber"));
        binding.etRealName.setText(bundle.getString("realName"));
    }

    /**
     * 初始化回退按钮
     */
    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 绑定被输入框输入的文本监听操作
     */
    private void initInputWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts raw characters, so a field holding only spaces counts as filled
                // here, while the confirm step trims it to an empty string.
                binding.setEnabled(binding.etAlipayNumber.length() > 0 && binding.etRealName.length() > 0);
            }
        };
        binding.etAlipayNumber.addTextChangedListener(textWatcher);
        binding.etRealName.addTextChangedListener(textWatcher);
    }

    /**
     * 初始化提交按钮
     */
    private void initConfirmButton() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取输入框的值
                String alipayNumber = binding.etAlipayNumber.getText().toString().trim();
                String realName = binding.etRealName.getText().toString().trim();

                // The intent names no target; it only carries the result delivered through
                // setResult.
                Intent intent = new Intent();

                intent.putExtra("alipayNumber", alipayNumber);
                intent.putExtra("realName", realName);

                // setResult must run before finish so the caller receives RESULT_OK and these
                // extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
