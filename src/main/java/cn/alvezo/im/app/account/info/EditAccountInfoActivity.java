/*
 * Lets a signed-in user edit their profile (avatar, name, birth date, region, gender and motto)
 * and submit it. onCreate builds the two view models, wires each row's click handler and the three
 * LiveData observers, then fills the binding from the stored login info. Each picker or dialog
 * writes its result into the binding and sets edited. The save handler checks the binding's values
 * in a fixed order and calls updateInfo. A successful result is written back into the stored login
 * info before the activity finishes with RESULT_OK, and a back press with edited set asks whether
 * to discard or save.
 */
package cn.alvezo.im.app.account.info;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.EditAccountInfoBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.model.UploadViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

@Route(path = "account/activity/editAccountInfo")
public class EditAccountInfoActivity extends BaseActivity
{
    /**
     * Request codes for onActivityResult; they must differ so each result reaches its own branch.
     */
    private static final int REQUEST_PICK_AVATAR = 1;
    private static final int REQUEST_EDIT_MOTTO = 2;

    /**
     * Holds the form state that the save handler and observers read and write. Its userId property
     * holds the birth date in epoch milliseconds, with 0 meaning unset. Its detailText holds the
     * name and its nickname holds the motto.
     */
    private EditAccountInfoBinding binding;
    /**
     * Created on the first region click and reused afterwards, so its initial region is whatever
     * the binding held at that first click.
     */
    private RegionPickerDialog regionDialog;
    private AccountViewModel accountViewModel;
    private UploadViewModel uploadViewModel;
    /**
     * The logged-in user's guid, used both for the refresh fetch and for updateInfo.
     */
    private String userId;
    /**
     * Set by every change handler and cleared only after a successful save; onBackPressed uses it
     * to decide whether to prompt.
     */
    private boolean edited;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_edit_account_info);
        // Both view models are scoped to this activity through ViewModelProviders, and init
        // attaches the repository or the upload proxy on each onCreate.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class)
                .init(RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());

        setupBackButton();
        setupTaskListener();
        setupAvatarClick();
        setupNicknameClick();
        setupBirthdayClick();
        setupRegionClick();
        setupGenderClick();
        setupMottoClick();
        setupSaveClick();
        // Observers are tied to this activity's lifecycle, so LiveData results wait until the
        // activity is started before reaching them.
        observeUserInfo();
        observeUploadAvatar();
        observeSaveResult();

        // Reads the cached login info through the router's account provider; the login info and
        // its user are dereferenced without a check.
        AccountService service = (AccountService) Router.getInstance().route("account/provider/account").get();
        UserInfoBean user = service.getLoginInfo(this).user;
        userId = user.guid;
        binding.setAvatar(new UploadAvatarInfoBean(user.avatar));
        binding.setDetailText(user.name);
        // The birth string is parsed into epoch milliseconds; the birthday and save handlers treat
        // 0 as not set.
        binding.setUserId(AccountUtil.parseDate(user.birth));
        binding.setRegion(new RegionInfoBean(user.area, user.areaName));
        binding.setGender(user.gender);
        // The user's sign fills the nickname property, which the motto row and the save handler
        // read as the motto.
        binding.setNickname(user.sign);
        // An empty StatusInfo is handed to the refresh layout as its starting state.
        binding.refreshLayout.setStatusInfo(new StatusInfo());
    }

    /**
     * The back action goes through the unsaved-changes prompt.
     */
    private void setupBackButton()
    {
        binding.setBackClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    private void setupTaskListener()
    {
        // The refresh layout runs execute to start fetching the user's info and later passes the
        // returned Disposable to finish, which disposes it. Results arrive through
        // observeUserInfo, not through this task.
        binding.refreshLayout.setOnTaskListener(new RefreshTask<Disposable>()
        {
            @Override
            public Disposable execute()
            {
                return accountViewModel.fetchUserInfo(userId);
            }

            @Override
            public void finish(Disposable request)
            {
                request.dispose();
            }
        });
    }

    private void setupAvatarClick()
    {
        binding.setAvatarClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Picks a single image cropped to a square; the result comes back to
                // onActivityResult under REQUEST_PICK_AVATAR and is uploaded there.
                SPPicker.builder()
                        .maxCount(1)
                        .crop(true)
                        .aspectRatio(1, 1)
                        .start(EditAccountInfoActivity.this, REQUEST_PICK_AVATAR);
            }
        });
    }

    private void setupNicknameClick()
    {
        binding.setNicknameClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog opens with the current name; a confirmed name replaces it in the
                // binding and marks the form edited.
                new NicknameDialog(EditAccountInfoActivity.this)
                        .setNickname(binding.getDetailText())
                        .setOnNicknameSetListener(new NicknameDialog.OnNicknameSetListener()
                        {
                            @Override
                            public void onNicknameSet(String nickname)
                            {
                                binding.setDetailText(nickname);
                                edited = true;
                            }
                        })
                        .show();
            }
        });
    }

    private void setupBirthdayClick()
    {
        binding.setBirthdayClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When no birth date is set (value 0), null is passed and the dialog picks its own
                // starting date.
                Calendar date = null;
                if (binding.getUserId() != 0)
                {
                    date = Calendar.getInstance();
                    date.setTimeInMillis(binding.getUserId());
                }
                new DatePickerDialog(EditAccountInfoActivity.this)
                        .setSelectedDate(date)
                        .setOnDateSetListener(new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(long timestamp, int year, int month, int dayOfMonth)
                            {
                                // Only the timestamp is stored; it is later turned into the
                                // server's string form by formatDate on save.
                                binding.setUserId(timestamp);
                                edited = true;
                            }
                        })
                        .show();
            }
        });
    }

    private void setupRegionClick()
    {
        binding.setRegionRowClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (regionDialog == null)
                {
                    regionDialog = new RegionPickerDialog(EditAccountInfoActivity.this)
                            .setInitialRegion(binding.getRegion())
                            .setOnRegionSetListener(new RegionPickerDialog.OnRegionSetListener()
                            {
                                @Override
                                public void onRegionSet(RegionInfoBean region)
                                {
                                    binding.setRegion(region);
                                    edited = true;
                                }
                            });
                }
                regionDialog.show();
            }
        });
    }

    private void setupGenderClick()
    {
        binding.setGenderClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog starts from the current gender code; the save handler rejects code 0
                // as unset.
                new GenderPickerDialog(EditAccountInfoActivity.this)
                        .setGender(binding.getGender())
                        .setOnGenderSetListener(new GenderPickerDialog.OnGenderSetListener()
                        {
                            @Override
                            public void onGenderSet(int gender)
                            {
                                binding.setGender(gender);
                                edited = true;
                            }
                        })
                        .show();
            }
        });
    }

    private void setupMottoClick()
    {
        binding.setMottoClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the motto editor with the current motto; the edited text comes back in the
                // motto extra and is handled in onActivityResult.
                Router.getInstance()
                        .route("account/activity/editMotto")
                        .withString("motto", binding.getNickname())
                        .startForResult(EditAccountInfoActivity.this, REQUEST_EDIT_MOTTO);
            }
        });
    }

    private void setupSaveClick()
    {
        // onBackPressed also calls the save action with a null view, which the handler never reads.
        binding.setSaveClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in a fixed order, and the first failure shows its toast and returns
                // without saving. For example, with both the name and the region missing, only the
                // name toast appears.
                UploadAvatarInfoBean avatar = binding.getAvatar();
                if (avatar == null)
                {
                    showToast(AccountResources.StringRes.account_please_upload_avatar);
                    return;
                }
                String nickname = binding.getDetailText();
                if (StringUtils.isEmpty(nickname))
                {
                    showToast(AccountResources.StringRes.account_please_set_nickname);
                    return;
                }
                // age holds the binding's birth date in epoch milliseconds; 0 means none was
                // picked.
                long age = binding.getUserId();
                if (age == 0)
                {
                    showToast(AccountResources.StringRes.account_please_set_age);
                    return;
                }
                RegionInfoBean region = binding.getRegion();
                if (region == null)
                {
                    showToast(AccountResources.StringRes.account_please_select_the_region);
                    return;
                }
                int gender = binding.getGender();
                if (gender == 0)
                {
                    showToast(AccountResources.StringRes.account_please_select_gender);
                    return;
                }
                String motto = binding.getNickname();
                // Only the avatar's uploaded filename is sent; the server's reply arrives through
                // observeSaveResult.
                accountViewModel.updateInfo(userId, nickname, avatar.filename,
                        region.regionId, AccountUtil.formatDate(age), gender, motto);
            }
        });
    }

    private void observeUserInfo()
    {
        // Refresh results overwrite avatar, name, birth date, region and gender without setting
        // edited, so refreshed values alone never trigger the leave prompt. The motto field is
        // left as it was.
        accountViewModel.getUserInfoLiveData().observe(this, new BeanPresenter<UserInfoBean>(this)
        {
            // Empty overrides replace the presenter's own start and finish handling.
            @Override
            protected void onStart()
            {
            }

            @Override
            protected void onSuccess(UserInfoBean userInfo)
            {
                binding.setAvatar(new UploadAvatarInfoBean(userInfo.avatar));
                binding.setDetailText(userInfo.name);
                binding.setUserId(AccountUtil.parseDate(userInfo.birth));
                binding.setRegion(new RegionInfoBean(userInfo.area, userInfo.areaName));
                binding.setGender(userInfo.gender);
            }

            @Override
            protected void onError(StatusInfo info)
            {
                // Errors go to the refresh layout's status area instead of a message.
                binding.refreshLayout.setStatusInfo(info);
            }

            @Override
            protected void onFinish()
            {
            }
        });
    }

    private void observeUploadAvatar()
    {
        uploadViewModel.getAvatarLiveData().observe(this, new BeanPresenter<UploadAvatarInfoBean>(this)
        {
            @Override
            protected void onSuccess(UploadAvatarInfoBean uploadAvatarInfo)
            {
                // A successful upload replaces the binding's avatar, so the next save sends the
                // new filename.
                binding.setAvatar(uploadAvatarInfo);
                edited = true;
            }

            @Override
            protected void onError(StatusInfo info)
            {
                showFailureMessage(info);
            }
        });
    }

    private void observeSaveResult()
    {
        accountViewModel.getUserInfoDetailLiveData().observe(this, new BeanPresenter<UserInfoBean>(this)
        {
            @Override
            protected void onSuccess(UserInfoBean userInfo)
            {
                // The saved user replaces only the user inside the stored login info, keeping the
                // rest of it, so later getLoginInfo calls see the new profile.
                AccountService service = (AccountService) Router.getInstance().route("account/provider/account").get();
                LoginBean loginBean = service.getLoginInfo(EditAccountInfoActivity.this);
                loginBean.user = userInfo;
                service.saveLoginInfo(EditAccountInfoActivity.this, loginBean);
                // Clearing edited first means a back press arriving before the activity closes
                // leaves without the prompt.
                edited = false;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onError(StatusInfo info)
            {
                showStatusMessage(info);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Avatar results return early and never reach super; a cancelled pick does nothing.
        if (requestCode == REQUEST_PICK_AVATAR)
        {
            if (resultCode == RESULT_OK)
            {
                Uri uri = SPPicker.obtainUri(data);
                uploadViewModel.uploadAvatarUri(uri);
            }
            return;
        }
        else if (requestCode == REQUEST_EDIT_MOTTO)
        {
            if (resultCode == RESULT_OK)
            {
                binding.setNickname(data.getStringExtra("motto"));
                // executePendingBindings pushes the new motto to the views at once instead of on
                // the next frame.
                binding.executePendingBindings();
                edited = true;
            }
        }
        // Motto results and any other request codes fall through to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // With edits pending, the button labelled cancel leaves through the base back action
        // without saving. The save button runs the save handler, so the activity closes only if
        // that save succeeds.
        if (edited)
        {
            new AlertDialog(this)
                    .setTitleRes(AccountResources.StringRes.account_account_info_save_tip)
                    .setPositiveButtonRes(AccountResources.StringRes.cancel, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            EditAccountInfoActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButtonRes(AccountResources.StringRes.save, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            binding.getSaveClickListener().onClick(null);
                        }
                    }).show();
            // Returning here keeps the activity open while the dialog is shown.
            return;
        }
        super.onBackPressed();
    }
}
