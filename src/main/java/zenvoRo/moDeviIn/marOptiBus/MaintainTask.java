package zenvoRo.moDeviIn.marOptiBus;

/** The status report under the name notifyFailure uses: billing could not be set up or its catalogue not loaded. */
class MaintainTask extends StatusReportTask {

    MaintainTask(String message, int code) {
        super(message, code);
    }
}
