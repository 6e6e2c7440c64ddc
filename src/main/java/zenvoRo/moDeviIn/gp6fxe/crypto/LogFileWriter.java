/*
 * Holds one append-mode BufferedWriter over a file in the owning Logger's logDir, and tracks its
 * name and File so Logger can decide when to reopen. open creates missing parents and the file. On
 * any failure, open calls close so writer, file and fileName return to null together. Call write
 * only after a successful open.
 */
package zenvoRo.moDeviIn.gp6fxe.crypto;

import priveTro.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class LogFileWriter {
    private BufferedWriter writer;
    private File file;
    private String fileName;
    final Logger owner;

    LogFileWriter(final Logger logger) {
        this.owner = logger;
    }
    String getFileName() {
        return this.fileName;
    }
    boolean isOpen(){
        // Also false once the file has been removed from disk, which leads Logger to reopen it.
        return this.writer != null && this.file.exists();
    }
    File getFile(){
        return this.file;
    }
    boolean close() {
        if(null != writer) {
            try {
                writer.close();
            } catch (IOException e) {
                AppConfig.log(StringDecoder.decode(new byte[]{}, (byte) 10, new byte[]{}), e.getMessage());
            }
        }
        // Fields are cleared even when close throws, so isOpen reports false afterwards.
        writer = null;
        fileName = null;
        file = null;
        return true;
    }
    boolean open(final String fileName) {
        this.fileName = fileName;
        this.file = new File(owner.logDir, fileName);
        if(!file.exists()){
            try {
                File parent = file.getParentFile();
                if(!parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                AppConfig.log(StringDecoder.decode(new byte[]{}, (byte) 10, new byte[]{}), e.getMessage());
                this.close();
                return false;
            }
        }
        try {
            // Append mode keeps earlier lines when the same name is reopened after rotation or
            // backup.
            this.writer = new BufferedWriter(new FileWriter(file, true));
        } catch (Exception e) {
            AppConfig.log(StringDecoder.decode(new byte[]{}, (byte) 10, new byte[]{}), e.getMessage());
            this.close();
            return false;
        }
        return true;
    }
    void write(final String line) {
        try {
            writer.write(line);
            writer.newLine();
            // Flushing after each line puts every entry in the file at once, and IO errors are
            // dropped.
            writer.flush();
        } catch (IOException e) {
        }
    }

}
