/*
 * Holds a file name, read from "filename" or passed in, plus a succeeded flag with no
 * @SerializedName, which Gson would match by its field name.
 */
package cn.alvezo.library.repository.bean;

import com.google.gson.annotations.SerializedName;
import cn.alvezo.library.basic.model.BasicBean;

public class UploadAvatarInfoBean extends BasicBean {
    @SerializedName("filename")
    public String filename;

    public boolean succeeded;

    public UploadAvatarInfoBean() {
    }

    public UploadAvatarInfoBean(String filename) {
        this.filename = filename;
    }
}
