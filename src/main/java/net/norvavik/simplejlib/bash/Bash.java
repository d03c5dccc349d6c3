package net.norvavik.simplejlib.bash;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.CompletableFuture;

/**
 * Runs command lines through bash, in the working directory set last (the program's own by default).
 */
public class Bash {

    File workingDirectory = null;

    public void setWorkingDirectory(File dir) {
        workingDirectory = dir;
    }

    public BashResult system(String command) {
        try {
            Process p = new ProcessBuilder("bash", "-c", command).directory(workingDirectory).start();
            // Standard error is read beside standard output, so that neither pipe fills and blocks.
            CompletableFuture<String> stderr = CompletableFuture.supplyAsync(() -> read(p.getErrorStream()));
            String stdout = read(p.getInputStream());
            p.waitFor();
            return new BashResult(stdout, stderr.join());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) {
        try {
            return new String(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
