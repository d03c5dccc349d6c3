/*
 * Checks that Bash keeps standard output and error apart and runs in the set directory, and that
 * BashTestApp lists the working directory.
 */
package net.norvavik.simplejlib.bash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.norvavik.Output;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BashTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsStreamsApartAndRunsInWorkingDirectory() throws Exception {
        Bash bash = new Bash();
        bash.setWorkingDirectory(tmp.getRoot());
        BashResult r = bash.system("pwd -P; echo oops >&2");
        // pwd -P resolves symlinks, so the expected path must be canonical too, or a symlinked
        // temp folder would not match.
        assertEquals(tmp.getRoot().getCanonicalPath() + "\n", r.getStdout());
        assertEquals("oops\n", r.getStderr());
    }

    @Test
    public void testAppListsWorkingDirectory() {
        String out = Output.of(() -> BashTestApp.main(new String[0]));
        List<String> names = Arrays.asList(out.split("\n"));
        // Names are whole lines, so this passes only when tests run where pom.xml and src sit.
        assertTrue(names.contains("pom.xml") && names.contains("src"));
    }
}
