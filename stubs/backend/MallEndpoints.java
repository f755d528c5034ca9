/*
 * Stand-in for the app backend's gold mall (see BackendServer): the endpoints of MallApi in
 * cn.alvezo.library.repository.api: goods list and info, buying with gold (balance and stock
 * checked), orders and delivery addresses.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.Tables.Goods;
import backend.Tables.User;

import static backend.BackendServer.FAILED;
import static backend.BackendServer.fail;
import static backend.Tables.GOLD;
import static backend.Tables.m;
import static backend.Tables.now;
import static backend.Tables.page;

final class MallEndpoints {
    private MallEndpoints() {
    }

    static void register(BackendServer s, Tables t) {
        s.on("mall/goods_list", c -> {
            List<Goods> list = new ArrayList<>(t.goods.values());
            if (c.i("order_type") == 2) list.sort(Comparator.comparingLong(g -> g.goldPrice));
            if (c.i("order_desc") == 1) Collections.reverse(list);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Goods goods : list) rows.add(goodsJson(goods));
            return page(rows, c.page());
        });
        s.on("mall/goods_info", c -> {
            Goods goods = goods(t, c);
            Map<String, Object> info = goodsJson(goods);
            info.putAll(m("title", goods.name, "price", String.valueOf(goods.goldPrice), "exchange_price", String.valueOf(goods.marketPrice),
                    "image_url", goods.pic, "content", goods.content, "stock", goods.stock,
                    "limit_exchange", goods.limited && bought(c.me(), goods) ? 1 : 0)); // 1: this user has used the one exchange
            return m("info", info);
        });
        s.on("mall/goods_buy", c -> {
            Goods goods = goods(t, c);
            Map<String, Object> address = address(c.me(), c.s("address_id") != null ? c.s("address_id") : c.me().defaultAddress);
            if (goods.stock <= 0) throw fail(FAILED, "商品已售罄");
            if (goods.limited && bought(c.me(), goods)) throw fail(FAILED, "该商品限兑一次");
            Tables.pay(c.me(), GOLD, goods.goldPrice);
            goods.stock--;
            c.me().orders.add(m("id", t.newId(), "goods_id", goods.id, "show_pic", goods.pic, "goods_name", goods.name,
                    "gold_price", String.valueOf(goods.goldPrice), "state", 0, "refund_status", 0, "time", now(),
                    "address", address, "remark", c.s("remark")));
            return null;
        });
        s.on("mall/order_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>(c.me().orders);
            Collections.reverse(rows);
            return page(rows, c.page());
        });
        s.on("mall/address_list", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : c.me().addresses) {
                Map<String, Object> copy = m();
                copy.putAll(row);
                copy.put("is_default", row.get("id").equals(c.me().defaultAddress) ? 1 : 0);
                rows.add(row.get("id").equals(c.me().defaultAddress) ? 0 : rows.size(), copy);
            }
            return m("list", rows);
        });
        s.on("mall/add_address", c -> {
            Map<String, Object> row = m("id", t.newId());
            fill(row, c);
            c.me().addresses.add(row);
            if (c.me().defaultAddress == null) c.me().defaultAddress = (String) row.get("id");
            return null;
        });
        s.on("mall/edit_address", c -> {
            fill(address(c.me(), c.s("id")), c);
            return null;
        });
        s.on("mall/del_address", c -> {
            c.me().addresses.remove(address(c.me(), c.s("id")));
            if (c.s("id").equals(c.me().defaultAddress)) {
                c.me().defaultAddress = c.me().addresses.isEmpty() ? null : (String) c.me().addresses.get(0).get("id");
            }
            return null;
        });
        s.on("mall/default_address", c -> {
            c.me().defaultAddress = (String) address(c.me(), c.s("id")).get("id");
            return null;
        });
    }

    private static Goods goods(Tables t, Call c) {
        Goods goods = t.goods.get(c.need("id"));
        if (goods == null) throw fail(FAILED, "商品不存在");
        return goods;
    }

    private static Map<String, Object> goodsJson(Goods goods) {
        return m("id", goods.id, "show_pic", goods.pic, "name", goods.name, "gold_price", String.valueOf(goods.goldPrice),
                "market_price", String.valueOf(goods.marketPrice));
    }

    private static boolean bought(User user, Goods goods) {
        for (Map<String, Object> order : user.orders) if (goods.id.equals(order.get("goods_id"))) return true;
        return false;
    }

    private static Map<String, Object> address(User user, String id) {
        for (Map<String, Object> row : user.addresses) if (row.get("id").equals(id)) return row;
        throw fail(FAILED, id == null ? "请先添加收货地址" : "收货地址不存在");
    }

    private static void fill(Map<String, Object> row, Call c) {
        if (!c.need("phone").matches("1\\d{10}")) throw fail(FAILED, "手机号格式不正确");
        row.putAll(m("name", c.need("receiver"), "phone", c.need("phone"), "address", c.need("address")));
    }
}
