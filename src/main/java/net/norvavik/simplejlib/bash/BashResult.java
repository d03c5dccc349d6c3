package net.norvavik.simplejlib.bash;

/**
 * What a command run by Bash wrote to standard output and to standard error.
 */
public class BashResult {

    private final String stdout;
    private final String stderr;

    public BashResult(String stdout, String stderr) {
        this.stdout = stdout;
        this.stderr = stderr;
    }

    public String getStdout() {
        return stdout;
    }

    public String getStderr() {
        return stderr;
    }
}
