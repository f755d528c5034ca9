/*
 * A settings screen for a private chat with one peer. It reads the peer's fields from the intent
 * extras and finishes if there are none. It shows `showName` as the title along with the followed
 * flag, and forwards those fields to the alias-edit and record-search screens. `accountListener`
 * is registered in `onCreate` and removed in `onDestroy`, so name changes update the title while
 * the screen is open. Clearing records asks for confirmation, deletes the local
 * private-conversation messages keyed by `account`, and marks the result OK.
 */
package cn.alvezo.im.app.message.talk.more;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.TalkMoreActionBinding;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

@Route(path = "message/activity/talkMoreAction")
public class TalkMoreActionActivity extends BaseActivity {
    private TalkMoreActionBinding binding;

    private String account;
    private String userId;
    private String avatarUrl;
    private String nickName;
    private String showName;

    /**
     * Events are keyed by user id and carry the new display name; events for other ids are
     * ignored.
     */
    private ResourceHelper.OnEventListener accountListener = new ResourceHelper.OnEventListener() {
        @Override
        public void onEvent(String key, String value) {
            if (!key.equals(userId)) return;

            // Updating `showName` as well as the title means later alias-edit and record launches
            // pass the new name.
            showName = value;
            binding.setTitle(value);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_talk_more_action);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        userId = bundle.getString("userId");
        account = bundle.getString("account");
        avatarUrl = bundle.getString("avatarUrl");
        nickName = bundle.getString("nickName");
        showName = bundle.getString("showName");
        binding.setSelected(bundle.getBoolean("followed"));

        bindCloseClick();
        bindEditAlias();
        bindTalkRecord();
        bindClearRecords();

        binding.setTitle(showName);

        ResourceHelper.addOnEventListener(accountListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ResourceHelper.removeOnEventListener(accountListener);
    }

    private void bindCloseClick() {
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindEditAlias() {
        binding.setOnEditAliasClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().route("account/activity/editAliasName")
                        .with("userId", userId)
                        .with("nickName", nickName)
                        .with("showName", showName)
                        .start(TalkMoreActionActivity.this);
            }
        });
    }

    private void bindTalkRecord() {
        binding.setOnTalkRecordClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().route("message/activity/talkRecord")
                        .with("userId", userId)
                        .with("account", account)
                        .with("avatarUrl", avatarUrl)
                        .with("showName", showName)
                        .start(TalkMoreActionActivity.this);
            }
        });
    }

    private void bindClearRecords() {
        binding.setOnClearRecordsClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(TalkMoreActionActivity.this)
                        .setTitleText("是否清空聊天记录？")
                        .setNegativeButtonRes(MessageResources.StringIds.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears by `account` as the conversation target with a null
                                // callback. The OK result is set without waiting for the clear to
                                // finish.
                                RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, account, null);
                                setResult(RESULT_OK);
                            }
                        })
                        .setPositiveButtonRes(MessageResources.StringIds.cancel, null)
                        .show();
            }
        });
    }
}
