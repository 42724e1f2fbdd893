/*
 * Keeps a default CCU identifier and password in a Gson JSON file named kshrc under a given
 * folder. Construction creates the folder, then loads the file or, if it is missing, writes
 * defaults taken from MobsdkConfig. Getters read the in-memory KshRcDb, and each setter rewrites
 * the whole file through save().
 */
package com.veldanix.mob.kshrc;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class KshRcImpl implements KshRc {

    private static final String KSHELL_RESSOURCE_FILENAME = "kshrc";

    private final File kshrcFile;

    private KshRcDb kshRcDb;



    public KshRcImpl(File rootfolder) {
        rootfolder.mkdirs();
        this.kshrcFile = new File(rootfolder, KSHELL_RESSOURCE_FILENAME);
        initializeKshRc();
    }

    /**
     * A missing file is not an error: defaults are built and saved at once so the file exists
     * afterwards, while any other read failure is rethrown unchecked.
     */
    private void initializeKshRc() throws RuntimeException {
        try {
            readKshRc();
        } catch (FileNotFoundException e) {
            this.kshRcDb = new KshRcDb();
            save();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void readKshRc() throws IOException {

        try (FileReader reader = new FileReader(this.kshrcFile)) {
            BufferedReader br = new BufferedReader(reader);
            kshRcDb = new GsonBuilder().create().fromJson(br, KshRcDb.class);
        }
        // Gson returns null for an empty file, so an empty kshrc falls back to the configured
        // defaults instead of leaving kshRcDb null.
        if (kshRcDb == null) {
            kshRcDb = new KshRcDb();
        }
    }

    /**
     * Field initializers supply the MobsdkConfig defaults, so any key absent from the file keeps
     * its default after Gson fills the rest.
     */
    private static class KshRcDb {
        @Expose
        private CcuIdentifier defaultCcu = new CcuIdentifier(MobsdkConfig.get("mobsdk.defaultCcu"));
        @Expose
        private String defaultCcuPassword = MobsdkConfig.get("mobsdk.factoryCcuPassword");

        @Override
        public String toString() {
            return String.format("%-18s %s\n%-18s %s", "defaultCcu", defaultCcu, "defaultCcuPassword", defaultCcuPassword);
        }
    }

    @Override
    public String defaultCcuPassword() {
        return kshRcDb.defaultCcuPassword;
    }

    @Override
    public void setDefaultCcuPassword(String password) throws RuntimeException {
        // Null and empty strings are rejected before the stored value changes, so this setter
        // never writes an empty password.
        if (password == null || password.equals("")) {
            throw new IllegalArgumentException("default password is null or empty");
        }
        kshRcDb.defaultCcuPassword = password;
        save();
    }

    @Override
    public String defaultCcuName() {
        return kshRcDb.defaultCcu.toString();
    }

    @Override
    public void setDefaultCcuName(String ccuName) throws RuntimeException {
        kshRcDb.defaultCcu = new CcuIdentifier(ccuName);
        save();
    }

    @Override
    public void save() throws RuntimeException {
        // FileWriter truncates the file, so each save replaces the whole JSON document; I/O
        // failures surface as RuntimeException naming the file.
        try (FileWriter writer = new FileWriter(kshrcFile)) {
            new GsonBuilder().create().toJson(kshRcDb, writer);
            writer.flush();
        } catch (IOException e) {
            throw new RuntimeException(
                    "could not save persistence database file: " + kshrcFile.getName() + " " + e.getMessage());
        }
    }

    @Override
    public String toString() {
        return kshRcDb.toString();
    }

}
