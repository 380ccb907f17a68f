/*
 * Checks that the rollout, heartbeat and library version value classes compare by their fields,
 * reject null where required, and keep the expected text form. A value built by the local class
 * must also equal one built by the library's own factory.
 */
package app.rollout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.heartbeat.SdkHeartBeatRecord;
import app.version.LibraryVersion;
import app.version.LibraryVersionValue;

import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LibraryValuesTest {
    @Test
    public void rolloutValuesCompareByContent() {
        // Equal only when all five fields match; changing just the variant id breaks equality.
        RolloutAssignment a = new RolloutAssignmentValue("r1", "v1", "key", "on", 3L);
        assertEquals(a, new RolloutAssignmentValue("r1", "v1", "key", "on", 3L));
        assertNotEquals(a, new RolloutAssignmentValue("r1", "v2", "key", "on", 3L));
        Set<RolloutAssignment> set = new HashSet<>(Collections.singleton(a));
        // The state compares its sets by content, so a copy of the set gives an equal state.
        assertEquals(new RolloutsStateValue(set), new RolloutsStateValue(new HashSet<>(set)));
        // A null set is refused at construction with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new RolloutsStateValue(null));
    }

    @Test
    public void heartBeatAndVersionValues() {
        // The local record must equal the library factory's result for the same name and count.
        assertEquals(new SdkHeartBeatRecord("fire-iid", 1L), SdkHeartBeatResult.create("fire-iid", 1L));
        assertThrows(NullPointerException.class, () -> new SdkHeartBeatRecord(null, 1L));
        LibraryVersionValue version = new LibraryVersionValue("kotlin", "2.1");
        assertEquals(version, new LibraryVersionValue("kotlin", "2.1"));
        // The text form is checked exactly, so a renamed field or a changed format fails here.
        assertEquals("LibraryVersion{libraryName=kotlin, version=2.1}", version.toString());
        // Another kind of LibraryVersion is simply not equal.
        assertNotEquals(version, new LibraryVersion() {
        });
    }
}
