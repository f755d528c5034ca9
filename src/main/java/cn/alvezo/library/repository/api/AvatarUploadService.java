package cn.alvezo.library.repository.api;

import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 上传用户头像或实名验证
 */
public interface AvatarUploadService {

    /**
     * 接口：上传远程头像
     */
    @FormUrlEncoded
    @POST("upload/remoteAvatar")
    Observable<UploadAvatarInfoBean> uploadRemoteAvatar(@Field("remoteFilename") String remoteFilename);


    /**
     * 接口：上传头像
     * @param map key为XXX;filename="xxx";
     *            value 为RequestBody
     */
    @Multipart
    @POST("upload/avatar")
    Observable<UploadAvatarInfoBean> uploadAvatar(@PartMap Map<String, RequestBody> map);

    /**
     * 接口：身份证实名验证
     * @param map key为XXX;filename="xxx";
     *            value 为RequestBody
     */
    @Multipart
    @POST("upload/idcard")
    Observable<UploadAvatarInfoBean> uploadIdCard(@PartMap Map<String, RequestBody> map);
}
