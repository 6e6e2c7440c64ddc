package app.ads.overlay;

/**
 * One ad network in a weighted rotation (RankedEntryStore): its rank is its weight, its hits the shows it got.
 * After updateRatio/updateScore, the network whose share of shows lags its share of the weight most comes first.
 */
public class RankedItem implements Comparable<RankedItem> {
    private final String name;
    private int rank;
    private int hits;
    private double ratio;
    private double score;

    public RankedItem(String name, int rank) {
        this.name = name;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /** Not shown since the last reset. */
    public boolean isFresh() {
        return hits == 0;
    }

    public int getHits() {
        return hits;
    }

    /** This network's share of the weight, given the sum of all weights. */
    public void updateRatio(double sumRank) {
        ratio = sumRank > 0 ? rank / sumRank : 0;
    }

    /** This network's share of the shows, given the sum of all hits. */
    public void updateScore(double sumHits) {
        score = sumHits > 0 ? hits / sumHits : 0;
    }

    public void recordHit() {
        hits++;
    }

    public void reset() {
        hits = 0;
    }

    @Override
    public int compareTo(RankedItem other) {
        int byLag = Double.compare(other.ratio - other.score, ratio - score);
        return byLag != 0 ? byLag : Integer.compare(other.rank, rank);
    }

    @Override
    public String toString() {
        return name + ":" + rank + "/" + hits;
    }
}
