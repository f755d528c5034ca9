/*
 * Walks the mall screens as a user would: addresses are made through the editor, goods are opened
 * by id and orders are confirmed. Screens the app asks to start are opened by the test, and their
 * results are handed back by hand with receiveResult. The static goods field links confirmOrder to
 * the tests that afterwards return the order's result to that goods page, so those tests must call
 * confirmOrder first. Gold comes from the daily sign-in or from a backend fixture, list rows are
 * found through each RecyclerView's layout manager, and text views are found by their displayed
 * text.
 */
package cn.alvezo.im.app.account.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendFixtures;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.AccountRewardBinding;
import cn.alvezo.im.app.account.binding.ActivityConfirmOrderBinding;
import cn.alvezo.im.app.account.binding.EditAddressBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.account.mall.address.AddressListActivity;
import cn.alvezo.im.app.account.mall.address.EditAddressActivity;
import cn.alvezo.im.app.account.mall.goods.GoodsInfoActivity;
import cn.alvezo.im.app.account.mall.order.ConfirmOrderActivity;
import cn.alvezo.im.app.account.mall.order.OrderListActivity;
import cn.alvezo.im.app.account.reward.RewardActivity;
import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.awaitToast;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.nextStarted;
import static cn.alvezo.im.app.account.AccountTesting.result;
import static cn.alvezo.im.app.account.AccountTesting.shows;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static cn.alvezo.im.app.account.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall: an address is saved, made the default from its row, opened in the editor from it and deleted from it; a goods item is chosen, and its order is refused without enough gold and placed with it, listed under its name, after which the goods page reloads; a limited item is bought once. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AccountTesting {

    @Test
    public void buyingWithTooLittleGoldIsRefused() {
        LoginActivityTest.logInNewUser();
        // A new user's gold is expected not to cover goods 1, so the order is refused and its
        // screen stays open.
        ConfirmOrderActivity order = confirmOrder("1");
        click(order, "确认兑换");
        awaitToast("金币余额不足");
        assertFalse(order.isFinishing());
    }

    @Test
    public void goldFromTheDailySignInBuysTheStickers() {
        LoginActivityTest.logInNewUser();
        RewardActivity reward = start(RewardActivity.class, new Intent());
        AccountRewardBinding rewards = binding(reward);
        await(() -> rewards.getSignInfo() != null);
        // The sign-in must complete before ordering, as its gold is what pays for goods 5.
        click(reward, "签到");
        await(() -> rewards.getSignInfo().isCheckedIn());

        ConfirmOrderActivity order = confirmOrder("5");
        click(order, "确认兑换");
        await(order::isFinishing);
        // One order on page 1 of the order list confirms through the repository that the purchase
        // reached the backend.
        assertEquals(1, result(RelationshipStore.getGoodsRepository().getOrderList(1)).orders.size());
        OrderListActivity orders = opened(order, OrderListActivity.class);
        await(() -> shows(orders.getWindow().getDecorView(), "表情贴纸"));
        assertTrue(shownText(orders, "10金币").getTop() > shownText(orders, "表情贴纸").getTop()); // the name heads its row, over the price
        // Returns the order's result to the goods page saved by confirmOrder; order.getIntent()
        // serves as the request, because confirmOrder started the order with the intent the goods
        // page asked for.
        shadowOf(goods).receiveResult(order.getIntent(), shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        await(() -> shows(goods.getWindow().getDecorView(), "刷新完成")); // the goods page reloads and ends its refresh
    }

    @Test
    public void theLimitedBadgeIsBoughtOnceAndThenItsButtonSaysItsLimit() {
        // Gives the new user 1000 gold through the fixture, so the limited badge can be bought
        // without a sign-in.
        BackendFixtures.receiveGold(LoginActivityTest.logInNewUser(), 1000);
        ConfirmOrderActivity order = confirmOrder("3");
        click(order, "确认兑换");
        await(order::isFinishing);
        shadowOf(goods).receiveResult(order.getIntent(), shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        // After the result the goods page reloads, and its button shows the limit text and is
        // disabled so a second purchase cannot begin.
        await(() -> shows(goods.getWindow().getDecorView(), "限量兑换"));
        assertFalse(shownText(goods, "限量兑换").isEnabled());
    }

    @Test
    public void anAddressAddedFromTheConfirmationIsPickedForTheOrder() {
        LoginActivityTest.logInNewUser();
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, new Intent().putExtra("goodsId", "5"));
        await(() -> shows(goods.getWindow().getDecorView(), "立即兑换"));
        click(goods, "立即兑换");
        ConfirmOrderActivity order = opened(goods, ConfirmOrderActivity.class);
        click(order, "收货信息");
        // Kept so the address list's result can be delivered as the reply to the order's request.
        Intent toList = shadowOf(order).peekNextStartedActivity();
        AddressListActivity addresses = opened(order, AddressListActivity.class);
        addAddress(addresses, "小明", "北京市海淀区");
        // Tapping a row in a list opened from the order picks that address and finishes the list.
        click(addresses, "北京市海淀区");
        await(addresses::isFinishing);
        shadowOf(order).receiveResult(toList, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        await(() -> shows(order.getWindow().getDecorView(), "北京市海淀区"));
    }

    @Test
    public void anAddressRowIsMadeTheDefaultByItsSetDefaultButtonOpensInTheEditorByItsEditButtonAndIsDeletedByItsDeleteButton() {
        HomeActivity home = mineTab();
        click(home, "商城");
        MallActivity mall = opened(home, MallActivity.class);
        click(mall, "收货地址");
        AddressListActivity addresses = opened(mall, AddressListActivity.class);
        addAddress(addresses, "小明", "北京市海淀区");
        addAddress(addresses, "小红", "上海市浦东新区");
        await(() -> rowShows(addresses, 1, "上海市浦东新区")); // the first one saved is the default, on top
        // The second row's set-default button moves it to the top, swapping the two rows.
        click(addressRow(addresses, 1), "设为默认");
        await(() -> rowShows(addresses, 0, "上海市浦东新区") && rowShows(addresses, 1, "北京市海淀区"));
        // The default mark is selected only on the top row.
        assertTrue(defaultMark(addressRow(addresses, 0)).isSelected());
        assertFalse(defaultMark(addressRow(addresses, 1)).isSelected());
        // The editor opens for the row now at position 1, the first address saved, filled with its
        // receiver and detail.
        click(addressRow(addresses, 1), "编辑");
        EditAddressActivity editor = opened(addresses, EditAddressActivity.class);
        assertEquals("北京市海淀区", ((EditAddressBinding) binding(editor)).addressEdit.getText().toString());
        assertEquals("小明", ((EditAddressBinding) binding(editor)).receiverEdit.getText().toString());
        // Deleting asks for confirmation; after 确定 only the other address remains, at position 0.
        click(addressRow(addresses, 1), "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> !shows(addresses.getWindow().getDecorView(), "北京市海淀区") && rowShows(addresses, 0, "上海市浦东新区"));
    }

    @Test
    public void thePriceTabSortsTheGoodsByTheirGoldPriceBothWays() {
        HomeActivity home = mineTab();
        click(home, "商城");
        MallActivity mall = opened(home, MallActivity.class);
        await(() -> !firstGoods(mall).isEmpty());
        click(mall, "价格");
        // The first tap sorts one way, putting 蓝牙耳机 first, and the second reverses it, putting
        // 表情贴纸 first; the shows check makes sure the sorted list has loaded before its first row
        // is read.
        await(() -> shows(mall.getWindow().getDecorView(), "蓝牙耳机") && firstGoods(mall).equals("蓝牙耳机"));
        click(mall, "价格");
        await(() -> firstGoods(mall).equals("表情贴纸"));
    }

    private static String firstGoods(MallActivity mall) {
        RecyclerView list = mall.findViewById(cn.alvezo.im.app.R.id.recyclerViewMall);
        View first = list.getLayoutManager().findViewByPosition(0);
        // Returns an empty string while position 0 has no view, so callers can poll; otherwise
        // reads the row's second child, which holds the goods name.
        return first == null ? "" : String.valueOf(((TextView) ((ViewGroup) first).getChildAt(1)).getText()); // the goods' name
    }

    /** Saves a new address from the list's 新增地址, as the user fills the editor, and hands the result back. */
    private static void addAddress(AddressListActivity addresses, String receiver, String detail) {
        click(addresses, "新增地址");
        // Kept before the editor opens so its result can reach the list as the reply to this
        // request.
        Intent toEdit = shadowOf(addresses).peekNextStartedActivity();
        EditAddressActivity address = opened(addresses, EditAddressActivity.class);
        type(address, "收件人", receiver);
        type(address, "联系方式", "13800000000");
        type(address, "详细地址", detail);
        click(address, "保存");
        await(address::isFinishing);
        shadowOf(addresses).receiveResult(toEdit, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // Waits until the list has reloaded and shows the new address, so the next step sees it.
        await(() -> shows(addresses.getWindow().getDecorView(), detail));
    }

    private static View addressRow(AddressListActivity addresses, int position) {
        RecyclerView list = addresses.findViewById(cn.alvezo.im.app.R.id.recyclerViewAddress);
        // findViewByPosition returns null for a position that is not laid out, which rowShows
        // turns into false.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static boolean rowShows(AddressListActivity addresses, int position, String text) {
        View row = addressRow(addresses, position);
        return row != null && shows(row, text);
    }

    /** The row's mark that it is the default address, drawn filled when it is. */
    private static View defaultMark(View row) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches on content description, so the mark is found even though it shows no text;
        // found.get(0) throws when a row has no such mark.
        row.findViewsWithText(found, "默认地址", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    private static View shownText(Activity screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Searches the whole window by displayed text and takes the first match; a missing text
        // throws instead of returning null.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Set by confirmOrder and read by the tests that return an order's result to this page.
     */
    private static GoodsInfoActivity goods;

    /** Saves an address, picks the goods item and opens its order confirmation. */
    private static ConfirmOrderActivity confirmOrder(String goodsId) {
        // An address is saved first so the confirmation has one to load; the await at the end
        // waits for it.
        EditAddressActivity address = start(EditAddressActivity.class, new Intent());
        EditAddressBinding form = binding(address);
        form.receiverEdit.setText("小明");
        form.mobileEdit.setText("13800000000");
        form.addressEdit.setText("北京市海淀区");
        click(address, "保存");
        await(address::isFinishing);

        goods = start(GoodsInfoActivity.class, new Intent().putExtra("goodsId", goodsId));
        await(() -> shows(goods.getWindow().getDecorView(), "立即兑换"));
        click(goods, "立即兑换");
        // The intent the goods page asked to start is checked to target the confirmation and then
        // used to start it, keeping its extras.
        Intent next = nextStarted(goods);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, next);
        ActivityConfirmOrderBinding confirm = binding(order);
        // Returns only once the address has loaded into the confirmation, so 确认兑换 has one to use.
        await(() -> confirm.getAddressItem() != null);
        return order;
    }
}
