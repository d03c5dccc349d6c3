/*
 * Walks the immediate subdirectories of the directory named by the first argument and runs git
 * status in each through one shared Bash instance. Each directory is classified by matching text
 * in the command's output. It counts as OK only when stdout reports it up to date with
 * origin/master and the working tree clean. Stderr saying it is not a git repository gets its own
 * label, and anything else is reported inconsistent.
 */
package net.norvavik.simplejlib.util.git;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.norvavik.simplejlib.bash.Bash;
import net.norvavik.simplejlib.bash.BashResult;

public class ConsistencyChecker {

    /**
     * Shared by every check; checkConsistency sets its working directory before each command.
     */
    Bash bash = new Bash();

    public static void main(String[] args) {
        String baseDir = args[0];
        ConsistencyChecker obj = new ConsistencyChecker();
        obj.checkAll(Paths.get(baseDir));
    }

    public ConsistencyChecker() {
        // DO NOTHING
    }

    public void checkAll(Path dir) {
        System.out.println(dir.toString());
        // listFiles returns null when the path is not a directory or cannot be read, so that case
        // is reported and the walk stops.
        File[] files = dir.toFile().listFiles();
        if (files == null) {
            System.err.format("not a directory : %s%n", dir.toString());
            return;
        }
        Stream.of(files)
                .filter(f -> f.isDirectory())
                .forEach(f -> checkConsistency(f));
    }

    public void checkConsistency(File dir) {
        bash.setWorkingDirectory(dir);
        BashResult r = bash.system("git status");
        String stdout = r.getStdout();
        String stderr = r.getStderr();
        // Both phrases must appear, so a clean tree on another branch or one ahead of its remote
        // still counts as inconsistent.
        if (stdout.contains("Your branch is up to date with 'origin/master'.") &&
                stdout.contains("nothing to commit, working tree clean")) {
            System.out.format("OK! : %s%n", dir.toString());
        } else if(stderr.contains("fatal: not a git repository ")) {
            System.out.format("not a git repository : %s%n", dir.toString());
        } else {
            System.out.format("inconsistent : %s%n", dir.toString());
        }
    }

    public String getFirstLine(String lines) {
        String[] a = lines.split("\n");
        return a[0];
    }
}
