package rate;

/** A rate smoothed by an exponential moving average; each sample moves it by the given weight. */
public final class RateTracker {
    public final double weight;
    public double value;

    public RateTracker(double weight) {
        this.weight = weight;
    }

    public void update(double sample) {
        value += weight * (sample - value);
    }
}
