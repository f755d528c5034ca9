/*
 * Has the user pick the front and back images of an ID card, uploads each one, runs recognition on
 * the front image, and returns the recognized number and both images to the caller. Picker results
 * come back through onActivityResult, which starts the matching upload in AccountViewModel. The
 * upload observers store the server filename in idCardPositive or idCardReverse and the local path
 * in the binding's first or second text. Submitting is limited by a daily count that is fetched in
 * onCreate and kept in orcCountInfo. Each recognition failure raises usedTimes locally, and the
 * confirm dialog only returns a result when the recognized name equals the realName extra.
 */
package cn.alvezo.im.app.account.wallet.gold;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityWithdrawAuthBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.IdCardORCInfoBean;
import cn.alvezo.library.repository.bean.OrcCountInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.TakePictureDialog;

import java.io.File;

/**
 * 上传支付宝身份证
 */
@Route(path = "account/activity/withdrawAuth")
public class WithdrawAuthActivity extends BaseActivity {
    /**
     * The request codes tell onActivityResult which side of the card a picker result belongs to.
     */
    private final static int REQUEST_FRONT = 0x01;
    private final static int REQUEST_BACK = 0x02;
    private AccountViewModel viewModel;
    private ActivityWithdrawAuthBinding binding;
    /**
     * Server filename of the front image, taken from the extras or from the last successful front
     * upload; the matching local path is kept in the binding's first text.
     */
    private String idCardPositive;
    /**
     * Server filename of the back image, set the same way as the front one; its local path is the
     * binding's second text.
     */
    private String idCardReverse;
    /**
     * Stays null until the count request succeeds, and while it is null the submit button skips
     * the daily limit check.
     */
    private OrcCountInfoBean orcCountInfo;
    /**
     * Compared with the recognized name in the confirm dialog; if the activity starts without
     * extras it stays null and that comparison never matches.
     */
    private String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_withdraw_auth);

        viewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance())
                .setUploadRepository(RelationshipStore.getUploadNotifyProxy());

        initBackButton();               //初始化回退按钮操作
        initFrontPicker();              //初始化身份图片正面操作
        initBackPicker();               //初始化身份证反面操作
        initSubmitButton();             //初始化提交按钮操作

        observeFrontUpload();              //监听支付宝身份证正面上传
        observeBackUpload();               //监听支付宝身份证反面上传
        observeOcrResult();                //监听身份证信息识别
        observeOrcCount();               //监听身份证识别次数

        // Without extras the method returns before fetchOcrCount, so no count is shown and the
        // daily limit is never enforced.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        realName = bundle.getString("realName");

        // Restoring an earlier pair puts the local paths in the visible texts and the server names
        // in the fields, so reopening with previous results keeps submit enabled.
        binding.setFirstText(bundle.getString("idCardPositiveLocal"));
        idCardPositive = bundle.getString("idCardPositive");

        binding.setSecondText(bundle.getString("idCardReverseLocal"));
        idCardReverse = bundle.getString("idCardReverse");
        // Submit is enabled only when both server filenames are non-empty, whether they came from
        // the extras or from the uploads.
        binding.setEnabled(StringUtils.isNotEmpty(idCardPositive) && StringUtils.isNotEmpty(idCardReverse));
        viewModel.fetchOcrCount();
    }

    /**
     * 初始化回退按钮
     */
    private void initBackButton() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化支付宝身份证正面
     */
    private void initFrontPicker() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakePictureDialog.startPicker(WithdrawAuthActivity.this, 1, REQUEST_FRONT);
            }
        });
    }

    /**
     * 初始化支付宝身份证反面
     */
    private void initBackPicker() {
        binding.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TakePictureDialog.startPicker(WithdrawAuthActivity.this, 1, REQUEST_BACK);
            }
        });
    }

    /**
     * 初始化提交按钮
     */
    private void initSubmitButton() {
        binding.setFourthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (orcCountInfo != null) {
                    // For example, dailyTimes 3 and usedTimes 3 give 0, so the toast reports 0 and
                    // nothing is sent.
                    int times = orcCountInfo.dailyTimes - orcCountInfo.usedTimes;
                    if (times <= 0) {
                        showToast("今日可提交数：" + (orcCountInfo.dailyTimes - orcCountInfo.usedTimes));
                        return;
                    }
                }


                // Only null counts as missing here; an empty string restored from the extras
                // passes this check.
                if (binding.getFirstText() == null) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (binding.getSecondText() == null) {
                    showToast("请上传身份证反面");
                    return;
                }

                //身份证识别
                viewModel.recognizeIdCard(new File(binding.getFirstText()));
            }
        });
    }

    /**
     * 监听支付宝身份证正面上传
     */
    private void observeFrontUpload() {
        viewModel.getUploadIdCardFrontLiveData().observe(this, new BeanPresenter<UploadAvatarInfoBean>(this) {
            @Override
            protected void onSuccess(UploadAvatarInfoBean bean) {
                // filename is the server-side name that is returned to the caller, while extra is
                // shown as the first text and later read back as a local file path for
                // recognition.
                idCardPositive = bean.filename;
                binding.setFirstText(bean.extra);
                binding.setEnabled(StringUtils.isNotEmpty(idCardPositive) && StringUtils.isNotEmpty(idCardReverse));
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    /**
     * 监听支付宝身份证反面上传
     */
    private void observeBackUpload() {
        viewModel.getUploadIdCardBackLiveData().observe(this, new BeanPresenter<UploadAvatarInfoBean>(this) {
            @Override
            protected void onSuccess(UploadAvatarInfoBean bean) {
                idCardReverse = bean.filename;
                binding.setSecondText(bean.extra);
                binding.setEnabled(StringUtils.isNotEmpty(idCardPositive) && StringUtils.isNotEmpty(idCardReverse));
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    /**
     * 监听身份证信息识别
     */
    private void observeOcrResult() {
        viewModel.getIdCardOcrLiveData().observe(this, new BeanPresenter<IdCardORCInfoBean>(this) {
            @Override
            protected void onSuccess(final IdCardORCInfoBean bean) {
                // A successful response that lacks the name or the number is treated as an
                // unreadable photo, and usedTimes is not raised for it.
                if (StringUtils.isEmpty(bean.name) || StringUtils.isEmpty(bean.idNumber)) {
                    showToast("身份证照片过于模糊，请重新上传");
                    return;
                }


                // The dialog shows the recognized name and number; the result is produced only
                // when the user confirms.
                ConfirmDialog dialog = new ConfirmDialog(WithdrawAuthActivity.this)
                        .setContent(bean.name, bean.idNumber)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This is an exact, case-sensitive string match against the
                                // realName extra, with no trimming.
                                if (!bean.name.equals(WithdrawAuthActivity.this.realName)) {
                                    showToast("支付宝账号需与身份证信息一致");
                                    return;
                                }

                                // The keys mirror the extras read in onCreate, so the caller can
                                // pass them back when it reopens this screen.
                                Intent intent = new Intent();
                                intent.putExtra("idCardNumber", bean.idNumber);
                                intent.putExtra("idCardPositive", idCardPositive);
                                intent.putExtra("idCardPositiveLocal", binding.getFirstText());
                                intent.putExtra("idCardReverse", idCardReverse);
                                intent.putExtra("idCardReverseLocal", binding.getSecondText());

                                setResult(Activity.RESULT_OK, intent);
                                WithdrawAuthActivity.this.finish();
                            }
                        });

                dialog.show();
            }

            @Override
            protected void onFailure(StatusInfo info) {
                // The count is updated locally instead of being fetched again; with dailyTimes 5
                // and usedTimes 2, one failure shows 2 remaining.
                if (orcCountInfo != null) {
                    orcCountInfo.usedTimes += 1;
                    binding.setThirdText("今日可提交数：" + (orcCountInfo.dailyTimes - orcCountInfo.usedTimes));
                }
                showFailureMessage(info);
            }
        });
    }

    /**
     * 监听身份证识别次数
     */
    private void observeOrcCount() {
        viewModel.getOcrCountLiveData().observe(this, new BeanPresenter<OrcCountInfoBean>(this) {
            @Override
            protected void onSuccess(OrcCountInfoBean bean) {
                orcCountInfo = bean;
                // The remaining count is dailyTimes minus usedTimes, e.g. 5 and 1 give 4.
                binding.setThirdText("今日可提交数：" + (orcCountInfo.dailyTimes - orcCountInfo.usedTimes));
            }

            // A failed count request leaves orcCountInfo null, so the limit check stays off.
            @Override
            protected void onFailure(StatusInfo info) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FRONT) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked image's URI is turned into a filesystem path and then uploaded as a
                // File.
                String path = SPPicker.obtainUri(data).getPath();
                // The front image goes through uploadIdCardFront, whose result observeFrontUpload
                // handles.
                viewModel.uploadIdCardFront(new File(path));
            }
        } else if (requestCode == REQUEST_BACK) {
            if (resultCode == Activity.RESULT_OK) {
                String path = SPPicker.obtainUri(data).getPath();
                // The back image goes through uploadIdCardBack, whose result observeBackUpload
                // handles.
                viewModel.uploadIdCardBack(new File(path));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
