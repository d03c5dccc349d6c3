/*
 * Builds git repositories with Bash in a temporary folder and checks ConsistencyChecker's printed
 * verdict for a clean clone, a clone with an untracked file and a non-repository folder, plus
 * getFirstLine on multi-line and empty text.
 */
package net.norvavik.simplejlib.util.git;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.norvavik.Output;
import net.norvavik.simplejlib.bash.Bash;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConsistencyCheckerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printsVerdictPerSubdirectory() {
        Bash bash = new Bash();
        bash.setWorkingDirectory(tmp.getRoot());
        // The -c options let commit run without a configured git identity.
        bash.system("git init -q -b master origin"
                + " && git -C origin -c user.name=Test -c user.email=test@example.org commit -q --allow-empty -m init"
                + " && git clone -q origin checked/ok && git clone -q origin checked/dirty"
                + " && touch checked/dirty/new && mkdir checked/plain");
        File checked = new File(tmp.getRoot(), "checked");
        List<String> lines = Arrays.asList(
                Output.of(() -> ConsistencyChecker.main(new String[] {checked.toString()})).split("\n"));
        // The first line names the checked folder; the rest are sorted because listing order isn't
        // fixed, and uppercase "OK!" sorts before "inconsistent", which sorts before "not".
        lines.subList(1, lines.size()).sort(null);
        assertEquals(Arrays.asList(checked.toString(),
                "OK! : " + new File(checked, "ok"),
                "inconsistent : " + new File(checked, "dirty"),
                "not a git repository : " + new File(checked, "plain")), lines);
    }

    @Test
    public void getFirstLine() {
        ConsistencyChecker checker = new ConsistencyChecker();
        assertEquals("first", checker.getFirstLine("first\nsecond"));
        assertEquals("", checker.getFirstLine(""));
    }
}
