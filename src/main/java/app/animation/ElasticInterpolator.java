package app.animation;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles at 1 like a spring: 1 - e^(-t / amplitude) * cos(frequency * t).
 */
public class ElasticInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public ElasticInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
