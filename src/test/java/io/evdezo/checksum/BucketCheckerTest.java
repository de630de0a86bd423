/*
 * Checks that an id's bucket is its checksum modulo the bucket count, and that the checker accepts
 * the id only when one of the configured ranges covers that bucket.
 */
package io.evdezo.checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.crypto.CryptoHelper;

import org.junit.Test;

public class BucketCheckerTest {

    @Test
    public void idsFallIntoTheirMurmur3Bucket() {
        assertEquals(0x248bfa47L, CryptoHelper.computeChecksum("hello"));
        // 613153351 % 100 = 51
        assertTrue(new BucketChecker(new EvdezoJsonArray("[[0,10],[50,60]]"), 100).isInBucket("hello"));
        // Bucket 51 is outside [0,51], so a range's upper end is exclusive.
        assertFalse(new BucketChecker(new EvdezoJsonArray("[[0,51],[52,100]]"), 100).isInBucket("hello"));
    }
}
