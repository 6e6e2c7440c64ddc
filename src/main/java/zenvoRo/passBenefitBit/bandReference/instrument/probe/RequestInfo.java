package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import priveTro.StringDecoder;

import java.util.Map;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.ResultListener;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.callback.UsageListener;

/**
 * 仅仅是一个model,任何关于对UI的修改,其逻辑都应该在其他地方
 * <p>
 * 存储Rqueqt需要的各种数据，包括{@link UsageListener},{@link ResultListener}
 * 代表一个请求对象中所有内容
 */

public class RequestInfo {
    /**
     * 资源Key
     */
    private String cacheKey;

    /**
     * 资源请求地址
     */
    private String originalUrl;
    private String redirectUrl;

    /**
     * url的MineType
     */
    private String mimeType;

    /**
     * url的编码
     */
    private String encoding;

    /**
     * 请求的结果回调
     */
    private ResultListener resultListener;
    private UsageListener usageListener;
    private Map<String, String> headers;

    private RequestCallback config;

    /**
     * 请求模型
     *
     * @param headers     请求头
     * @param cacheKey    缓存key
     * @param url         请求原始url
     * @param mimeType    mimeType
     * @param encoding    请求的文件编码方式？
     * @param resultListener 结果回调，包括onResult、onError
     * @param usageListener  资源信息
     * @param config      请求配置信息
     */
    public RequestInfo(Map<String, String> headers, String cacheKey, String url, String mimeType, String encoding,
                       ResultListener resultListener, UsageListener usageListener,
                       RequestCallback config) {
        this.headers = headers;
        this.cacheKey = cacheKey;
        this.originalUrl = url;
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.resultListener = resultListener;
        this.usageListener = usageListener;
        this.config = config;
    }


    public ResultListener getResultListener() {
        return resultListener;
    }

    public UsageListener getUsageListener() {
        return usageListener;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getOriginalUrl() {

        return originalUrl;
    }

    public void setRedirectUrl(String traversal) {
        redirectUrl = traversal;
    }

    public String getCacheKey() {

        return cacheKey;
    }

    public RequestCallback getConfig() {
        return config;
    }

    public String getEffectiveUrl() {
        return redirectUrl == null || redirectUrl.trim().equals("") ? originalUrl : redirectUrl;
    }

    @Override
    public String toString() {
        return StringDecoder.decodeString(new byte[]{

        }, (byte) 94, new byte[]{

        }) + resultListener + StringDecoder.decodeString(new byte[]{

        }, new byte[]{

        }, (byte) 94
        ) + headers + StringDecoder.decodeString(new byte[]{

        }, new byte[]{

        }, (byte) 94
        ) + cacheKey
                + '\'' + StringDecoder.decodeString((byte) 94, new byte[]{

        }, new byte[]{

        }
        ) + originalUrl + '\'' + StringDecoder.decodeString((byte) 94, new byte[]{

        }, new byte[]{

        }
        ) + mimeType + '\'' + StringDecoder.decodeString(new byte[]{

        }, (byte) 94, new byte[]{

        }
        ) + encoding + '\'' + StringDecoder.decodeString(new byte[]{

        }, (byte) 94, new byte[]{

        }
        ) + usageListener + StringDecoder.decodeString(new byte[]{

        }, (byte) 94, new byte[]{

        }
        ) + config + '}';
    }
}
