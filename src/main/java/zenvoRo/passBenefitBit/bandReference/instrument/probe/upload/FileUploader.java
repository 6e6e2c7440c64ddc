/*
 * Uploads a local file as a multipart form POST through HttpClientCore and returns the response
 * body text. upload turns the RequestInfo headers map into plain form fields and adds the file as
 * one part with its MIME type. It wraps the whole body in ProgressRequestBody so the listener sees
 * byte counts, and tags the request with buildKey. remove passes the same key to
 * HttpClientCore.evict, which ties the two methods together through RequestInfo.
 */
package zenvoRo.passBenefitBit.bandReference.instrument.probe.upload;

import android.text.TextUtils;

import priveTro.StringDecoder;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import zenvoRo.passBenefitBit.bandReference.instrument.HttpClientCore;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.RequestInfo;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.RangeListener;

public class FileUploader extends Uploader {

    /**
     * The key is the cache key followed by the hash code of the effective URL, e.g. key "k" and
     * hash 42 give "k42".
     */
    private String buildKey(RequestInfo requestInfo) {

        return requestInfo.getCacheKey() + requestInfo.getEffectiveUrl().hashCode();
    }

    @Override
    public void remove(RequestInfo requestInfo) {

        HttpClientCore.evict(buildKey(requestInfo));
    }

    @Override
    public String upload(RequestInfo requestInfo, RangeListener listener) throws IOException {

        // getEffectiveUrl is read as a local file path here, while the request itself is sent to
        // getEncoding.
        File uploadFile = new File(requestInfo.getEffectiveUrl());

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

        multipartBuilder.setType(MultipartBody.FORM);

        //属性设置
        final Map<String, String> params = requestInfo.getHeaders();
        // Each header entry becomes a text form field; a null or empty map adds none.
        if (params != null && !params.isEmpty()) {

            for (Map.Entry<String, String> entry : params.entrySet()) {

                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        //文件设置
        RequestBody fileBody;
        //文件类型
        String fileType = requestInfo.getMimeType();

        // A null or empty type becomes an empty string, which MediaType.parse does not accept, so
        // the file part is then created without a content type.
        fileType = TextUtils.isEmpty(fileType) ? "" : fileType;

        MediaType mediaType = MediaType.parse(fileType);
        //文件内容
        fileBody = RequestBody.create(mediaType, uploadFile);
        //文件名 如a.jpg或者b.png
        String fileName = uploadFile.getName();

        // The part's header value wraps the file name between two decoded constants.
        multipartBuilder.addPart(Headers.of(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 125),
                StringDecoder.decodeByteFirst((byte) 125, new byte[]{}, new byte[]{}) + fileName
                + StringDecoder.decodeByteMiddle(new byte[]{}, (byte) 125, new byte[]{})), fileBody);

        MultipartBody multipartBody = multipartBuilder.build();

        ProgressRequestBody progressBody = new ProgressRequestBody(multipartBody, listener);

        Request uploadRequest = new Request.Builder()
                .tag(buildKey(requestInfo))
                .url(requestInfo.getEncoding())
                .header(StringDecoder.decodeByteFirst((byte) 125, new byte[]{}, new byte[]{}), requestInfo.getMimeType())
                .post(progressBody)
                .build();

        Response response = HttpClientCore.executeRequest(uploadRequest);

        // A null response and a non-success status both surface as IOException; the failed
        // response is closed before throwing.
        if (response == null) {

            throw new IOException(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) 125));

        } else if (!response.isSuccessful()) {

            response.close();
            throw new IOException(response.toString());
        }

        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }
}
