package app.math;

import app.functional.Mapper;

/**
 * Mean of numbers mapped from items; 0 when there are none.
 */
public final class Averages {
    private Averages() {
    }

    public static float average(Iterable items, Mapper mapper) {
        float sum = 0f;
        int count = 0;
        for (Object item : items) {
            sum += ((Number) mapper.map(item)).floatValue();
            count++;
        }
        return count == 0 ? 0f : sum / count;
    }
}
