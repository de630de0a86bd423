/*
 * Decides whether an id falls into one of a set of allowed buckets: the id's checksum is reduced
 * modulo bucketCount and tested against half-open [min, max) ranges read from a JSON array of
 * two-element arrays.
 */
package io.evdezo.checksum;

import android.util.Pair;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.crypto.CryptoHelper;

import java.util.ArrayList;

public class BucketChecker {

    private ArrayList<Pair<Long, Long>> ranges = new ArrayList<>();
    private long bucketCount;

    /**
     * Each inner array must hold at least two longs, min first and max second; a range whose min
     * equals its max never matches.
     */
    public BucketChecker(EvdezoJsonArray ranges, long bucketCount) {
        for (int i = 0; i < ranges.length(); i++) {
            EvdezoJsonArray currentRanges = ranges.getJsonArray(i);
            long minBucket = currentRanges.getLong(0);
            long maxBucket = currentRanges.getLong(1);
            this.ranges.add(new Pair(minBucket, maxBucket));
        }
        this.bucketCount = bucketCount;

    }

    public boolean isInBucket(String id){
        // A bucketCount of zero makes this throw ArithmeticException.
        long bucketNumber = CryptoHelper.computeChecksum(id) % bucketCount;
        boolean bucketExists = false;
        for (Pair<Long, Long> range : ranges) {
            long minBucket = range.first;
            long maxBucket = range.second;
            if(bucketNumber >= minBucket && bucketNumber < maxBucket){
                bucketExists = true;
                break;
            }
        }
        return bucketExists;
    }


}
