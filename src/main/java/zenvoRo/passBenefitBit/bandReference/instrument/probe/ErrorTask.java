package zenvoRo.passBenefitBit.bandReference.instrument.probe;

import zenvoRo.passBenefitBit.bandReference.instrument.probe.viewtarget.ViewTarget;

class ErrorTask implements Runnable {


    final RequestTask loader;
    final int code;
    final String message;

    ErrorTask(RequestTask loader, int code, String message) {
        this.loader = loader;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        //查看是否有回调
        if (loader.request.getResultListener() != null) {
            if (loader.cancelled) {
                //取消任务
                loader.request.getResultListener().onError(loader.request, 4, null);
            } else {
                loader.request.getResultListener().onError(loader.request, code, message);
            }
        }
        ViewTarget response = loader.response;
        loader.deliverResponse(response);
    }
}
