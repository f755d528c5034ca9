package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BroadcastRedPacketListBean extends BasicBean {

    @SerializedName("hongbao")
    private HashMap<String, HongbaoBean> redPacketMap;

    public ArrayList<HongbaoBean> redPackets;

    /**
     * 过滤已经领取的红包
     *
     * @param claimedIds 领取的红包
     */
    public void filterRedPackets(ArrayList<String> claimedIds) {
        // Reset first, so a null map still leaves an empty, non-null list.
        redPackets = new ArrayList<>();
        if (redPacketMap == null) {
            return;
        }
        for (Map.Entry<String, HongbaoBean> entry : redPacketMap.entrySet()) {
            // claimedIds must not be null. Matching uses HongbaoBean hongbaoId, and the output follows
            // the HashMap's unordered iteration.
            if (!claimedIds.contains(entry.getValue().hongbaoId)) {
                redPackets.add(entry.getValue());
            }
        }
    }
}
