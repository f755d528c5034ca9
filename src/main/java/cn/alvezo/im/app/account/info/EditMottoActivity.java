/*
 * Edits a single motto string and returns it to the caller. onCreate fills the input from the
 * motto extra, the text watcher updates a remaining-character count and marks edits, and save
 * sends the trimmed text back with RESULT_OK before finishing. A back press with edits asks
 * whether to discard or save.
 */
package cn.alvezo.im.app.account.info;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.EditMottoBinding;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

@Route(path = "account/activity/editMotto")
public class EditMottoActivity extends BaseActivity
{
    private EditMottoBinding binding;
    /**
     * Set by the text watcher on any change; onBackPressed prompts only when it is true.
     */
    private boolean edited;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_edit_motto);
        setupBackButton();
        setupSaveButton();
        setupTextWatcher();
        Bundle extras = getIntent().getExtras();
        // Without extras the field stays empty and edited stays false.
        if (extras == null) return;
        binding.inputField.setText(extras.getString("motto"));
        // Places the cursor after the prefilled text.
        binding.inputField.setSelection(binding.inputField.length());
        // setText above fires the text watcher, which sets edited; resetting it here keeps the
        // prefilled motto from counting as an edit.
        edited = false;
    }

    private void setupBackButton()
    {
        // Leaving goes through the unsaved-changes prompt.
        binding.setBackClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    private void setupSaveButton()
    {
        // The result always carries the trimmed text, so the caller's data is never null on
        // RESULT_OK.
        binding.setSaveClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String motto = binding.inputField.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra("motto", motto);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void setupTextWatcher()
    {
        binding.inputField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Remaining characters out of 30: a 12-character motto shows 18.
                binding.setCount(30 - s.length());
                binding.executePendingBindings();
                edited = true;
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // The button labelled cancel leaves through the base back action; save runs the save
        // listener, which sets the result and finishes.
        if (edited)
        {
            new AlertDialog(this)
                    .setTitleRes(AccountResources.StringRes.account_account_info_save_tip)
                    .setPositiveButtonRes(AccountResources.StringRes.cancel, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            EditMottoActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButtonRes(AccountResources.StringRes.save, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            binding.getSaveListener().onClick(null);
                        }
                    }).show();
            return;
        }
        super.onBackPressed();
    }
}
