/*
 * Completes a new account's profile (avatar, nickname, birth date, region, gender and motto),
 * prefilled from the launching intent's extras. When no avatar has been uploaded but an avatar URL
 * was passed in, saving uploads that file first, and the upload observer re-runs the save once the
 * upload succeeds. completeInformation returns login info, which is stored before recommended
 * rooms are fetched. That fetch's outcome sets the activity's result code and an optional roomId
 * extra. Location fixes fill an empty region from a cascade lookup, and ShareInstall wake-up data
 * supplies the channel sent with the profile.
 */
package cn.alvezo.im.app.account.info;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.PerfectAccountInfoBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.model.UploadViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.location.LocationUtils;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.ChannelBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.RecommendRoomInfoBean;
import cn.alvezo.library.repository.bean.RegionCascadeInfoBean;
import cn.alvezo.library.repository.bean.RegionInfoBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;

import java.util.Calendar;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

@Route(path = "account/activity/perfectAccountInfo")
public class PerfectAccountInfoActivity extends BaseActivity
        implements LocationUtils.LocationCallback
{
    /**
     * Request codes for onActivityResult; they must differ so each result reaches its own branch.
     */
    private static final int REQUEST_PICK_AVATAR = 1;
    private static final int REQUEST_EDIT_MOTTO = 2;

    private PerfectAccountInfoBinding binding;
    private RegionPickerDialog regionDialog;
    private AccountViewModel accountViewModel;
    private UploadViewModel uploadViewModel;
    private String userId;
    /**
     * Parsed from the ShareInstall wake-up data; while it is null, because the data has not
     * arrived or failed to parse, an empty channel is sent.
     */
    private ChannelBean installInfo;
    private AppGetWakeUpListener installListener = new AppGetWakeUpListener()
    {
        @Override
        public void onGetWakeUpFinish(String data)
        {
            // Issues a second wake-up params request, this one with the application-wide callback.
            ShareInstall.getInstance().getWakeUpParams(null, BaseApplication.shareInstallCallback);
            try
            {
                // Parse failures are swallowed, leaving installInfo as it was.
                installInfo = JsonHelper.getInstance().fromJson(data, ChannelBean.class);
            }
            catch (Exception e)
            {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_perfect_account_info);
        Bundle extras = getIntent().getExtras();
        // Without extras the activity closes before any view model, listener or location callback
        // is set up.
        if (extras == null)
        {
            finish();
            return;
        }
        userId = extras.getString("userId");
        String avatarUrl = extras.getString("avatarUrl");
        // The avatar URL is stored only when present; the save handler uploads it if no other
        // avatar has been uploaded.
        if (StringUtils.isNotEmpty(avatarUrl))
            binding.setAvatarUrl(avatarUrl);
        binding.setNickname(extras.getString("nickName"));
        // Gender defaults to code 2 when the extra is absent; code 0 is the one the save handler
        // rejects.
        binding.setGender(extras.getInt("genderCode", 2));

        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class)
                .init(RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());
        setupAvatarClick();
        setupNicknameClick();
        setupBirthdayClick();
        setupRegionClick();
        setupGenderClick();
        setupMottoClick();
        setupSaveClick();
        observeUploadAvatar();
        observeLogin();
        observeRecommendRoom();
        observeRegionCascade();
        // Registered here and removed in onDestroy; fixes arrive in onLocation.
        LocationUtils.getInstance(this).addListener(this);
        // The wake-up data reaches installListener later, so a save made before it arrives sends
        // an empty channel.
        ShareInstall.getInstance().getWakeUpParams(null, installListener);
    }

    private void setupAvatarClick()
    {
        binding.setAvatarClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SPPicker.builder()
                        .maxCount(1)
                        .crop(true)
                        .aspectRatio(1, 1)
                        .start(PerfectAccountInfoActivity.this, REQUEST_PICK_AVATAR);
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
                // No edited flag is kept on this screen, and back leaves without a prompt.
                new NicknameDialog(PerfectAccountInfoActivity.this)
                        .setNickname(binding.getNickname())
                        .setOnNicknameSetListener(new NicknameDialog.OnNicknameSetListener()
                        {
                            @Override
                            public void onNicknameSet(String nickname)
                            {
                                binding.setNickname(nickname);
                            }
                        }).show();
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
                Calendar date = null;
                // 0 means no birth date chosen, so the dialog gets null.
                if (binding.getBirthday() != 0)
                {
                    date = Calendar.getInstance();
                    date.setTimeInMillis(binding.getBirthday());
                }
                new DatePickerDialog(PerfectAccountInfoActivity.this)
                        .setSelectedDate(date)
                        .setOnDateSetListener(new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(long timestamp, int year, int month, int dayOfMonth)
                            {
                                binding.setBirthday(timestamp);
                            }
                        })
                        .show();
            }
        });
    }

    private void setupRegionClick()
    {
        // Created once, with no initial region, and reused for every click.
        regionDialog = new RegionPickerDialog(this)
                .setOnRegionSetListener(new RegionPickerDialog.OnRegionSetListener()
                {
                    @Override
                    public void onRegionSet(RegionInfoBean region)
                    {
                        binding.setRegion(region);
                    }
                });
        binding.setRegionClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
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
                new GenderPickerDialog(PerfectAccountInfoActivity.this)
                        .setGender(binding.getGender())
                        .setOnGenderSetListener(new GenderPickerDialog.OnGenderSetListener()
                        {
                            @Override
                            public void onGenderSet(int gender)
                            {
                                binding.setGender(gender);
                            }
                        }).show();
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
                // Opens the motto editor with the current motto; the reply is handled in
                // onActivityResult under REQUEST_EDIT_MOTTO.
                Router.getInstance()
                        .route("account/activity/editMotto")
                        .withString("motto", binding.getMotto())
                        .startForResult(PerfectAccountInfoActivity.this, REQUEST_EDIT_MOTTO);
            }
        });
    }

    private void setupSaveClick()
    {
        binding.setSaveClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The avatar is optional here; a missing upload is not rejected like the other
                // fields.
                UploadAvatarInfoBean avatar = binding.getUploadAvatarInfo();
                String nickname = binding.getNickname();
                if (StringUtils.isEmpty(nickname))
                {
                    showToast(AccountResources.StringRes.account_please_set_nickname);
                    return;
                }
                // The birth date in epoch milliseconds; 0 means unset.
                long age = binding.getBirthday();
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
                String motto = binding.getMotto();
                // Upload the avatar from the given URL first; saving resumes once the upload succeeds
                if (avatar == null && binding.getAvatarUrl() != null)
                {
                    // After the upload, observeUploadAvatar stores the result and calls this
                    // handler again. avatar is then non-null, so this branch is skipped. If the
                    // upload fails or succeeded is false, the save is not re-run.
                    uploadViewModel.uploadAvatarFile(binding.getAvatarUrl());
                    return;
                }
                // The device id comes from the resource proxy provider and is sent with the
                // profile.
                String proxy = ((ResourceProxy) Router.getInstance()
                        .route("resourceProxy/provider/proxy")
                        .get()).getDeviceId();
                // With no uploaded avatar and no URL, null is sent as the filename; the reply
                // arrives in observeLogin.
                accountViewModel.completeInformation(userId, nickname,
                        avatar == null ? null : avatar.filename, region.regionId,
                        AccountUtil.formatDate(age), gender, motto, proxy,
                        installInfo != null ? installInfo.channel : "");
            }
        });
    }

    @Override
    public void onLocation(LocationUtils.LocationInfo info)
    {
        // Failed fixes are ignored; a successful one looks up the region cascade for its province.
        if (!info.isSuccess())
        {
            return;
        }
        accountViewModel.fetchRegionCascade(info.province);
    }


    private void observeUploadAvatar()
    {
        uploadViewModel.getAvatarLiveData().observe(this, new BeanPresenter<UploadAvatarInfoBean>(this)
        {
            @Override
            protected void onSuccess(UploadAvatarInfoBean uploadAvatarInfo)
            {
                // Every successful upload, including one started from the avatar picker, is
                // stored. When succeeded is true it also runs the save handler, which checks the
                // form before submitting.
                binding.setUploadAvatarInfo(uploadAvatarInfo);
                if (uploadAvatarInfo.succeeded)
                    binding.getSaveClickListener().onClick(null);
            }

            @Override
            protected void onError(StatusInfo info)
            {
                showFailureMessage(info);
            }
        });
    }

    private void observeLogin()
    {
        accountViewModel.getBindLiveData().observe(this, new BeanPresenter<LoginBean>(this)
        {
            @Override
            protected void onSuccess(LoginBean loginBean)
            {
                // The returned login info is saved before recommended rooms are fetched, so it is
                // stored whichever way that fetch ends.
                AccountService service = (AccountService) Router.getInstance().route("account/provider/account").get();
                service.saveLoginInfo(PerfectAccountInfoActivity.this, loginBean);
                accountViewModel.fetchRecommendRooms();
            }

            @Override
            protected void onError(StatusInfo info)
            {
                showFailureMessage(info);
            }
        });
    }

    private void observeRecommendRoom()
    {
        accountViewModel.getRecommendRoomLiveData().observe(this, new BeanPresenter<RecommendRoomInfoBean>(this)
        {
            @Override
            protected void onSuccess(RecommendRoomInfoBean recommendRoomInfo)
            {
                Intent data = new Intent();
                // roomId is added only when roomTid parses to a positive long. "42" is added and
                // "0" is not, while "abc" throws NumberFormatException, which is swallowed, so the
                // result carries no roomId.
                if (StringUtils.isNotEmpty(recommendRoomInfo.roomTid))
                {
                    try
                    {
                        if (Long.parseLong(recommendRoomInfo.roomTid) > 0)
                        {
                            data.putExtra("roomId", recommendRoomInfo.roomTid);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
                // Result code 1 equals Activity.RESULT_FIRST_USER, so the caller gets a different
                // code here than the RESULT_OK (-1) set when the fetch fails.
                setResult(1, data);
                finish();
            }

            @Override
            protected void onError(StatusInfo info)
            {
                // A failed room fetch still finishes the activity, since the profile and login
                // info were already saved.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void observeRegionCascade()
    {
        accountViewModel.getRegionCascadeLiveData().observe(this, new BeanPresenter<RegionCascadeInfoBean>(this)
        {
            @Override
            protected void onStart()
            {

            }

            @Override
            protected void onSuccess(RegionCascadeInfoBean regionCascadeInfo)
            {
                // A region already picked by the user or set by an earlier cascade result is kept;
                // only an empty region is filled.
                if (binding.getRegion() != null)
                    return;
                RegionInfoBean regionInfo = new RegionInfoBean();
                // The cascade's province becomes the regionId and its city the display name.
                regionInfo.regionId = regionCascadeInfo.province;
                regionInfo.regionName = regionCascadeInfo.city;
                binding.setRegion(regionInfo);
                binding.executePendingBindings();
            }

            // Lookup errors are ignored, leaving the region for the user to pick.
            @Override
            protected void onError(StatusInfo info)
            {
            }

            @Override
            protected void onFinish()
            {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A successful pick uploads the image, and observeUploadAvatar then runs the save handler.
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
                binding.setMotto(data.getStringExtra("motto"));
                binding.executePendingBindings();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the listener added in onCreate so LocationUtils no longer calls back into this
        // activity.
        LocationUtils.getInstance(this).removeListener(this);
    }
}
