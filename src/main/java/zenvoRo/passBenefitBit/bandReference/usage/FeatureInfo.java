/*
 * Holds one usage record as five text fields; FeatureGate does all parsing, incrementing and
 * saving of the values.
 */
package zenvoRo.passBenefitBit.bandReference.usage;

import priveTro.StringDecoder;

public class FeatureInfo {

    /**
     * Values are kept as the strings read from or written to the file, so numeric fields may hold
     * non-numbers; FeatureGate falls back to 0 when incrementing such a value.
     */
    private String timestamp;
    private String count;
    private String runs;
    private String limit;
    private String firstRun;

    public void setFirstRun(String s) {
        this.firstRun = s;
    }

    public String getFirstRun() {
        return this.firstRun;
    }

    public void setTimestamp(String s) {
        this.timestamp = s;
    }

    public void setCount(String s) {
        this.count = s;
    }

    public void setLimit(String s) {
        this.limit = s;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getRuns() {
        return this.runs;
    }

    public void setRuns(String s) {
        this.runs = s;
    }

    public String getCount() {
        return this.count;
    }

    public String getLimit() {
        return this.limit;
    }

    @Override
    public String toString() {
        // Builds a readable form from decoded labels and four of the fields; limit is not
        // included.
        return StringDecoder.decodeString(new byte[]{}, (byte) 206, new byte[]{}) + this.firstRun + "'" + StringDecoder.decode((byte) 206, new byte[]{}, new byte[]{}) + this.count + "'" + StringDecoder.decode((byte) 206, new byte[]{}, new byte[]{}) + this.runs + "'" + StringDecoder.decodeString(new byte[]{}, (byte) 206, new byte[]{}) + this.timestamp + "'}";
    }
}
