package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.parser.BaseResponseBody;
import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

/**
 * 传递请求结果Runnable  任务
 *
 */
class DeliverResultTask implements Runnable {


    final RequestTask loader;
    final BaseResponseBody result;

    DeliverResultTask(RequestTask loader, BaseResponseBody result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public void run() {
        //请求成功
        if (loader.request.getResultListener() != null) {
            loader.request.getResultListener().onResult(loader.request, result.value);
        }
        ViewTarget response = loader.response;
        loader.deliverResponse(response);
    }
}
