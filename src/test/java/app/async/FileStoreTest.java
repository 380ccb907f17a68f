/*
 * Checks that only one FileStore may use a file at a time: while the first is active a second
 * store's getFile throws IllegalStateException, and once the first is closed through
 * CallbackLambda's handleError its FinalState carries that cause and a new store can take the file
 * again.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class FileStoreTest {
    @Test
    public void oneActiveStorePerFileUntilItCloses() throws Exception {
        File file = File.createTempFile("store", ".pb");
        FileStore<String> first = new FileStore<>(() -> file, (value, out) -> null);
        FileStore<String> second = new FileStore<>(() -> file, (value, out) -> null);
        assertEquals(file, first.getFile());
        IllegalStateException clash = assertThrows(IllegalStateException.class, second::getFile);
        assertTrue(clash.getMessage().startsWith("There are multiple DataStores active for the same file"));

        // Closing with an error publishes the final state and frees the file.
        RuntimeException cause = new RuntimeException("closed");
        new CallbackLambda(first, 0).handleError(cause);
        assertEquals(cause, ((FinalState) first.state.getValue()).finalException);
        assertEquals(file, new FileStore<String>(() -> file, (value, out) -> null).getFile());
    }
}
