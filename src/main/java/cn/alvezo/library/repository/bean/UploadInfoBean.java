/*
 * Holds a list of Android Uris; the field starts null.
 */
package cn.alvezo.library.repository.bean;

import android.net.Uri;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.ArrayList;

public class UploadInfoBean extends BasicBean {
    public ArrayList<Uri> uris;
}
