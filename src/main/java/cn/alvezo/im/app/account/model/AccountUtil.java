/*
 * Holds the account module's shared constants: router paths for its pages and its provider, keys
 * for passing values between pages, and small code values. It also holds static helpers for
 * birthdays and gender. getAge(String) turns a yyyy-MM-dd string into milliseconds with parseDate
 * and passes them to getAge(long), which compares calendar fields against today. parseDate returns
 * 0 on failure, and getAge(long) treats 0 as "no birthday". formatDate goes the other way from
 * parseDate, and the gender helpers map code 1 to male and 2 to female.
 */
package cn.alvezo.im.app.account.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Changing a constant's value changes it for every caller at once. AccountServiceImpl registers
 * under ACCOUNT_PROVIDER_PATH. RankingPagerAdapter fills KEY_RANKING_TYPE and KEY_TYPE, and
 * RankingFragment and RankingListActivity read them.
 */
public final class AccountUtil {

    /** 商城Activity路径 */
    public static final String MALL_PAGE = "account/activity/mall";

    /** 商品信息Activity路径 */
    public static final String GOODS_INFO_PAGE = "account/activity/goodsInfo";

    /** 确认订单Activity路径 */
    public static final String CONFIRM_ORDER_PAGE = "account/activity/confirmOrder";

    /** 地址列表Activity路径 */
    public static final String ADDRESS_LIST_PAGE = "account/activity/addressList";

    /** 编辑地址Activity路径 */
    public static final String EDIT_ADDRESS_PAGE = "account/activity/editAddress";

    /** 订单列表Activity路径 */
    public static final String ORDER_LIST_PAGE = "account/activity/orderList";

    /** 设置Activity路径 */
    public static final String SETTING_PAGE = "account/activity/setting";

    /** 手机信息Activity路径 */
    public static final String MOBILE_INFO_PAGE = "account/activity/mobileInfo";

    /** 更新手机Activity路径 */
    public static final String UPDATE_MOBILE_PAGE = "account/activity/updateMobile";

    /** 隐私Activity路径 */
    public static final String PRIVACY_PAGE = "account/activity/privacy";

    /** 黑名单Activity路径 */
    public static final String BLACKLIST_PAGE = "account/activity/blacklist";

    /** 打赏Activity路径 */
    public static final String REWARD_PAGE = "account/activity/reward";

    /** 账户模块服务Provider路径 */
    public static final String ACCOUNT_PROVIDER_PATH = "account/provider/account";

    /** 参数 - 手机号 */
    public static final String KEY_MOBILE = "mobile";

    /** 参数 - 验证码 */
    public static final String KEY_CODE = "code";

    /** 参数 - 用户ID */
    public static final String KEY_USER_ID = "userId";

    /** 参数 - 头像地址 */
    public static final String KEY_AVATAR_URL = "avatarUrl";

    /** 参数 - 昵称 */
    public static final String KEY_NICK_NAME = "nickName";

    /** 参数 - 显示名 */
    public static final String KEY_SHOW_NAME = "showName";

    /** 参数 - 性别code */
    public static final String KEY_GENDER_CODE = "genderCode";

    /** 参数 - 寄语 */
    public static final String KEY_MOTTO = "motto";

    /** 参数 - 类型 */
    public static final String KEY_TYPE = "type";

    /** 模式 1 */
    public static final int MODE_ONE = 1;

    /** 模式 2 */
    public static final int MODE_TWO = 2;

    /** 模式 3 */
    public static final int MODE_THREE = 3;

    /** 参数 - 排行类型 */
    public static final String KEY_RANKING_TYPE = "rankingType";

    /** 账户模块名 */
    public static final String ACCOUNT_TAG = "account";

    /** 角标 - 0 */
    public static final int INDEX_ZERO = 0;

    /** 角标 - 1 */
    public static final int INDEX_ONE = 1;

    /** 参数 - 支付宝号 */
    public static final String KEY_ALIPAY_NUMBER = "alipayNumber";

    /** 参数 - 真实姓名 */
    public static final String KEY_REAL_NAME = "realName";

    /** 参数 - 身份证号码 */
    public static final String KEY_ID_CARD_NUMBER = "idCardNumber";

    /** 参数 - 身份证照片正面 */
    public static final String KEY_ID_CARD_POSITIVE = "idCardPositive";

    /** 参数 - 身份证照片正面本地路径 */
    public static final String KEY_ID_CARD_POSITIVE_LOCAL = "idCardPositiveLocal";

    /** 参数 - 身份证照片反面 */
    public static final String KEY_ID_CARD_REVERSE = "idCardReverse";

    /** 参数 - 身份证照片反面本地路径 */
    public static final String KEY_ID_CARD_REVERSE_LOCAL = "idCardReverseLocal";

    /** 参数 - 提现用户信息 */
    public static final String KEY_WITHDRAW_USER_INFO = "withdrawUserInfo";

    /** 参数 - 金币信息 */
    public static final String KEY_GOLD_INFO = "goldInfo";

    /** 参数 - 地址信息 */
    public static final String KEY_ADDRESS_INFO = "addressInfo";

    /** 参数 - 商品ID */
    public static final String KEY_GOODS_ID = "goodsId";

    /** 参数 - 商品信息 */
    public static final String KEY_GOODS_INFO = "goodsInfo";

    /** 参数 - 选择的模式 */
    public static final String KEY_SELECTED_MODE = "selectedMode";

    /** 步骤 1 */
    public static final int STEP_ONE = 1;

    /** 步骤 2 */
    public static final int STEP_TWO = 2;

    /** 字体 - Helvetica粗体 */
    public static final String FONT_HELVETICA_BOLD = "HelveticaCdBd.ttf";

    /** 提现类型 - 1 */
    public static final int WITHDRAW_TYPE_ONE = 1;

    /** 提现类型 - 2 */
    public static final int WITHDRAW_TYPE_TWO = 2;

    /** 提现类型 - 3 */
    public static final int WITHDRAW_TYPE_THREE = 3;

    /** 身份认证状态 - 已经认证 */
    public static final int SHOW_ONE = 1;

    /** 身份认证状态 - 未认证 */
    public static final int SHOW_ZERO = 0;

    /** 登录Activity路径 */
    public static final String LOGIN_PAGE = "account/activity/login";

    /** 注册Activity路径 */
    public static final String REGISTER_PAGE = "account/activity/register";

    /** 协议Activity路径 */
    public static final String AGREEMENT_PAGE = "account/activity/agreement";

    /** 完善资料Activity路径 */
    public static final String PERFECT_INFO_PAGE = "account/activity/perfectAccountInfo";

    /** 忘记密码 - 设置手机号Activity路径 */
    public static final String FORGET_SET_MOBILE_PAGE = "account/activity/forgetSetMobile";

    /** 忘记密码 - 重置密码Activity路径 */
    public static final String FORGET_SET_PASSWORD_PAGE = "account/activity/forgetSetPassword";

    /** 编辑账户信息Activity路径 */
    public static final String EDIT_ACCOUNT_INFO_PAGE = "account/activity/editAccountInfo";

    /** 用户信息Activity路径 */
    public static final String USER_INFO_PAGE = "account/activity/userInfo";

    /** 编辑用户的备注Activity路径 */
    public static final String EDIT_ALIAS_NAME_PAGE = "account/activity/editAliasName";

    /** 编辑寄语Activity路径 */
    public static final String EDIT_MOTTO_PAGE = "account/activity/editMotto";

    /** 账户余额Activity路径 */
    public static final String ACCOUNT_BALANCE_PAGE = "account/activity/accountBalance";

    /** 充值钻石Activity路径 */
    public static final String RECHARGE_DIAMONDS_PAGE = "account/activity/rechargeDiamonds";

    /** 钱包Activity路径 */
    public static final String WALLET_PAGE = "account/activity/wallet";

    /** 红包记录Activity路径 */
    public static final String RED_PACKET_RECORD_PAGE = "account/activity/redPacketRecord";

    /** 提现信息Activity路径 */
    public static final String WITHDRAW_INFO_PAGE = "account/activity/withdrawInfo";

    /** 提现账户Activity路径 */
    public static final String WITHDRAW_ACCOUNT_PAGE = "account/activity/withdrawAccount";

    /** 提现认证Activity路径 */
    public static final String WITHDRAW_AUTH_PAGE = "account/activity/withdrawAuth";

    /** 提现Activity路径 */
    public static final String WITHDRAW_PAGE = "account/activity/withdraw";

    /** 提现记录列表Activity路径 */
    public static final String WITHDRAW_RECORD_LIST_PAGE = "account/activity/withdrawRecordList";

    /** 提现帮助Activity路径 */
    public static final String WITHDRAW_HELP_PAGE = "account/activity/withdrawHelp";

    /** 钻石兑换Activity路径 */
    public static final String EXCHANGE_DIAMONDS_PAGE = "account/activity/exchangeDiamonds";

    /** 礼物排行Activity路径 */
    public static final String GIFT_RANKING_PAGE = "account/activity/giftRanking";

    /** 排行榜Activity路径 */
    public static final String RANKING_LIST_PAGE = "account/activity/rankingList";

    /** 等级Activity路径 */
    public static final String LEVEL_PAGE = "account/activity/level";

    /** 礼物列表Activity路径 */
    public static final String GIFT_LIST_PAGE = "account/activity/giftList";

    /**
     * 根据字符串生日获取年龄，如果不是有效格式会返回空。
     *
     * @param birthday 字符串生日
     * @return 年龄
     */
    public static String getAge(String birthday) {
        // A null string returns "" at once. Any other string goes through parseDate, where text
        // that fails to parse becomes 0 and so also ends as "".
        if (null == birthday) return "";

        return getAge(parseDate(birthday));
    }

    /**
     * 根据毫秒生日获取年龄，如果不是有效格式会返回空。
     *
     * @param birthday 毫秒生日
     * @return 年龄
     */
    public static String getAge(long birthday) {
        // 0 is the value parseDate returns on failure, so it yields "" rather than an age.
        if (0 == birthday) return "";

        // Today's fields are read before the same Calendar is moved to the birthday, so one
        // instance serves both. Swapping the two blocks would read the birthday twice.
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Both this Calendar and parseDate use the default time zone, so the day of month read
        // here matches the one in the parsed string.
        calendar.setTimeInMillis(birthday);
        final int birthYear = calendar.get(Calendar.YEAR);
        final int birthMonth = calendar.get(Calendar.MONTH);
        final int birthDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Starts one below the year difference and adds one back once this year's birthday has
        // been reached. With a year difference of 30, a birth month later than the current month
        // gives 29. The same month with the current day on or past the birth day gives 30. MONTH
        // is zero-based in both values, so the comparison is unaffected.
        int age = currentYear - birthYear - 1;
        if (currentMonth > birthMonth) {
            age++;
        } else if (currentMonth == birthMonth && currentDay >= birthDay) {
            age++;
        }

        // The plain decimal form is returned as is: "0" for a birth date earlier in the current
        // year and "-1" for one later in it.
        return String.valueOf(age);
    }

    /**
     * 将字符串转换成毫秒数，如果不是有效格式会返回0。
     *
     * @param dateString 字符串生日
     * @return 毫秒数
     */
    public static long parseDate(String dateString) {
        // A formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. The string is read in the default time zone, giving midnight local time of that
        // day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        try {
            // The formatter is lenient by default, so out-of-range fields roll over, for example a
            // month of 13 moves into the following year. Parsing may also stop before the end of
            // the text.
            return simpleDateFormat.parse(dateString).getTime();
        } catch (Exception e) {
            // Any failure, such as text that is not a date, gives 0, the value getAge(long) treats
            // as "no birthday".
            return 0;
        }
    }

    /**
     * 将毫秒数格式化成yyyy-MM-dd格式的字符串
     *
     * @param milliseconds 毫秒数
     * @return yyyy-MM-dd格式字符串
     */
    public static String formatDate(long milliseconds) {
        // DateFormat.format accepts a Number as epoch milliseconds, so the long is boxed and
        // formatted in the default time zone. For a well-formed string s, formatDate(parseDate(s))
        // gives back s.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(milliseconds);
    }

    /**
     * 是否是男性
     *
     * @param genderCode 性别代码
     * @return 是、否
     */
    public static boolean isMale(int genderCode) {
        // Only code 1 counts as male; 0, 2 or any other value returns false.
        return 1 == genderCode;
    }

    /**
     * 是否是女性
     *
     * @param genderCode 性别代码
     * @return 是、否
     */
    public static boolean isFemale(int genderCode) {
        // Only code 2 counts as female; 1, 0 or any other value returns false.
        return 2 == genderCode;
    }

    /**
     * 获取性别文本
     *
     * @param genderCode 性别代码
     * @return "男"/"女"/""
     */
    public static String getGenderText(int genderCode) {
        // Uses the same codes as isMale and isFemale. 1 gives "男", 2 gives "女", and any other
        // code, such as 0, falls through to "".
        if (genderCode == 1) {
            return "男";
        }

        if (genderCode == 2) {
            return "女";
        }

        return "";
    }
}
