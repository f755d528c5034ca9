/*
 * Carries resource items read from "tb_resource" and offers a map of them keyed by item id, built
 * once on first request and then reused.
 */
package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 金币列表bean.
 */

public class CoinListBean extends BasicBean {
    /**
     * 资源列表
     */
    @SerializedName("tb_resource")
    public ArrayList<PicItemBean> resourceList;

    /**
     * 资源map
     */
    @Expose
    private HashMap<String, PicItemBean> resourceMap;


    public static final String RESOURCE_TYPE_1 = "1";
    public static final String RESOURCE_TYPE_2 = "2";

    public Map<String, PicItemBean> getResourceMap() {
        if (resourceMap != null) {
            return resourceMap;
        }
        // Built once from resourceList; later changes to that list are not reflected, and a
        // repeated id keeps the last item put.
        resourceMap = new HashMap<>();
        for (PicItemBean resource : resourceList) {
            resourceMap.put(resource.id, resource);
        }
        return resourceMap;
    }
}
