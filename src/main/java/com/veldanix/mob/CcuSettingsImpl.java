/*
 * Keeps the persistent settings of one simulated CCU: a DataBase object held in memory and
 * mirrored as a Gson JSON file, plus two directories of numbered logging bucket files. The
 * constructor lays out the directory tree and then loads the JSON, or builds and saves a
 * factory-reset database when no file exists yet. Most setters change the in-memory DataBase first
 * and then rewrite the whole file through savePersistenceDb, so a change stays in memory even when
 * the save throws. The bucket methods list, count, read and delete files in the CCU and EXT
 * directories, always going through one helper that filters and sorts them.
 */
package com.veldanix.mob;

import com.google.gson.GsonBuilder;
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.services.base.params.BatteryStatus;
import com.veldanix.mob.services.base.params.BikeError;
import com.veldanix.mob.services.base.params.CcuStatus;
import com.veldanix.mob.services.base.params.VehicleStatus;
import com.veldanix.mob.services.logging.BucketFilenameFilter;
import com.veldanix.mob.services.logging.exceptions.LoggingBucketDoesNotExist;
import com.veldanix.mob.services.logging.exceptions.LoggingInvalidCcuMode;
import com.veldanix.mob.services.logging.params.BucketGetSpec;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.services.logging.params.LogStatus;
import com.veldanix.mob.services.ust.params.FcParams;
import com.veldanix.mob.services.ust.params.IcParams;
import com.veldanix.mob.services.ust.params.LcParams;
import com.veldanix.mob.services.ust.params.MapPoints;
import com.veldanix.mob.services.ust.params.TcParam;
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mob.tracklog.helper.BucketFilenameComparator;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CcuSettingsImpl implements CcuSettable {

    private static final String PERSISTENCE_CCU_DB_FILENAME = "Ccu2DataBase";
    private static final String CCU_BUCKETS_DIRNAME = "ccuBuckets";
    private static final String ECU_BUCKETS_DIRNAME = "extBuckets";
    /**
     * Read from MobsdkConfig once, when the class loads; readBucket builds the exact name it looks
     * for as number, dot, this extension.
     */
    private static final String BUCKET_FILENAME_EXTENSION = MobsdkConfig.get("mobsdk.BucketFilenameExtension");
    /**
     * Package-private and replaced as a whole by readPersistanceDb or initialize; every getter and
     * setter below goes through it, and the constructor sets it through initialize before
     * returning.
     */
    DataBase ccuDataBase;
    private final CcuIdentifier ccuIdentifier;
    private final File persistencePath;
    private final File ccuBucketsPath;
    private final File persistenceCcuDbFile;
    private final File extBucketsPath;

    /**
     * Builds persistenceProviderDrive/<ccuIdentifier.toFilename()>/ with the subdirectories
     * ccuBuckets and extBuckets and the JSON file Ccu2DataBase, then loads or creates the
     * database. The mkdirs results are not checked, and an existing directory is left as it is.
     * Throws IOException when the database can neither be read nor written for the first time.
     */
    CcuSettingsImpl(CcuIdentifier ccuIdentifier, File persistenceProviderDrive) throws IOException {
        this.ccuIdentifier = ccuIdentifier;

        persistencePath = new File(persistenceProviderDrive, ccuIdentifier.toFilename());
        persistencePath.mkdirs();

        ccuBucketsPath = new File(persistencePath, CCU_BUCKETS_DIRNAME);
        ccuBucketsPath.mkdirs();

        extBucketsPath = new File(persistencePath, ECU_BUCKETS_DIRNAME);
        extBucketsPath.mkdirs();

        persistenceCcuDbFile = new File(persistencePath, PERSISTENCE_CCU_DB_FILENAME);

        initialize();
    }

    /**
     * A missing file (FileNotFoundException from FileReader) is the first-run case: a fresh
     * DataBase is reset with AccessControl.FACTORYPASSWORD and this CCU's identity and written out
     * at once. Any other IOException from reading propagates unchanged, and a failed first save is
     * rethrown as an IOException wrapping the MobWriteError's cause.
     */
    private void initialize() throws IOException {
        try {
            readPersistanceDb();
        } catch (FileNotFoundException e) {
            ccuDataBase = new DataBase();
            ccuDataBase.setFactoryresetState(AccessControl.FACTORYPASSWORD, ccuIdentifier);
            try {
                savePersistenceDb();
            } catch (MobWriteError ee) {
                throw new IOException(ee.getCause());
            }
        }
    }

    private void readPersistanceDb() throws IOException {
        try (FileReader fileReader = new FileReader(persistenceCcuDbFile)) {
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            ccuDataBase = builder.create().fromJson(bufferedReader, DataBase.class);
        }
    }

    @Override
    public void savePersistenceDb() throws MobWriteError {
        try (FileWriter fileWriter = new FileWriter(persistenceCcuDbFile)) {
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.create().toJson(ccuDataBase, fileWriter);
            fileWriter.flush();
        } catch (IOException e) {
            throw new MobWriteError("could not save persistence database file: " + e.getMessage());
        }
    }

    /**
     * deleteDirectory returns true when a directory held an entry other than a regular file, which
     * it leaves in place, so ok here means something remained, and that triggers the
     * RuntimeException. The two bucket directories go first so that, once they are gone, the last
     * call has only Ccu2DataBase and the emptied top directory left to remove.
     */
    void deletePersistence() {
        boolean ok = deleteDirectory(ccuBucketsPath);
        if(deleteDirectory(extBucketsPath)) ok = true;
        if(deleteDirectory(persistencePath)) ok = true;

        if(ok) {
            throw new RuntimeException("Couldnt remove all files of directory "+persistencePath.getAbsolutePath() +" (remove files manually to solve the problem)" );
        }

    }

    @Override
    public Map<ServiceType, Service> services() {
        return ccuDataBase.services;
    }

    @Override
    public void wifiSetState(String wifiState) throws MobWriteError {
        ccuDataBase.wifi.setWifiState(wifiState);
        savePersistenceDb();
    }

    @Override
    public void wifiSetSsidAndPassohrase(String currentSsid, String currentPassphrase) throws MobWriteError {
        ccuDataBase.wifi.setSsid(currentSsid);
        ccuDataBase.wifi.setPassphrase(currentPassphrase);
        savePersistenceDb();
    }

    @Override
    public String getCcuId() {
        // A factory reset in DataBase sets the CCU id to ccuIdentifier.toString().
        return ccuDataBase.base.getCcuState().ccuId();
    }

    @Override
    public BatteryStatus getBatteryStatus() {
        return ccuDataBase.base.getVehicleState().batteryStatus();
    }

    @Override
    public BikeError[] getNewRandomBikeErrors() throws MobWriteError {
        // The vehicle state draws new random errors, which are saved before being read back and
        // returned.
        ccuDataBase.base.getVehicleState().randomBikeErrors();
        savePersistenceDb();
        return ccuDataBase.base.getVehicleState().bikeErrors();
    }

    @Override
    public void eraseBikeErrors() throws MobWriteError {
        // An empty array, not null, stands for no errors.
        ccuDataBase.base.getVehicleState().setBikeErrors(new BikeError[]{});
        savePersistenceDb();
    }

    @Override
    public String getCcuFirmwareVersion() {
        return ccuDataBase.base.getCcuFwVersion();
    }

    @Override
    public CcuStatus getCcuStatus() {
        return ccuDataBase.base.getCcuState();
    }

    @Override
    public VehicleStatus getNewRandomVehicleStatus() throws MobWriteError {
        // Each call also adds 0.1 to the total operation hours before saving, so a total of 12.0
        // reads 12.1 after one call and about 12.3 after three.
        ccuDataBase.base.getVehicleState().randomBikeErrors();
        ccuDataBase.base.getVehicleState().operationHours().setTotal(
                ccuDataBase.base.getVehicleState().operationHours().getTotal() + 0.1
        );
        savePersistenceDb();
        return ccuDataBase.base.getVehicleState();
    }

    @Override
    public void setLedBrightness(Integer brightness) throws MobWriteError {
        ccuDataBase.base.getCcuState().setLedBrightness(brightness);
        savePersistenceDb();
    }

    @Override
    public UstParams getAllUstParams() {
        // Every UST getter below reads from this one UstParams object in the DataBase.
        return ccuDataBase.ust();
    }

    @Override
    public FcParams getUstFcParams() {
        return getAllUstParams().fcParams();
    }

    @Override
    public IcParams getUstIcParams() {
        return getAllUstParams().icParams();
    }

    @Override
    public LcParams getUstLcParams() {
        return getAllUstParams().lcParams();
    }

    @Override
    public MapPoints getUstMapPoints() {
        return getAllUstParams().mapPoints();
    }

    @Override
    public TcParam getUstTcParam() {
        return getAllUstParams().tcParam();
    }

    @Override
    public void setUstFactorySettings() throws MobWriteError {
        getAllUstParams().factorySettings();
        savePersistenceDb();
    }

    @Override
    public void setUstParams(UstParams ustParams) throws MobWriteError {
        // The given values are merged into the stored UstParams through copyExistingValues, and
        // the stored object itself is not replaced.
        getAllUstParams().copyExistingValues(ustParams);
        savePersistenceDb();
    }

    @Override
    public LogStatus getLoggingStatus() {
        // Follow-up time and auto-start come from the database, but the bucket numbers are worked
        // out from the files on disk on each call rather than taken from stored state.
        LogStatus log = new LogStatus();
        log.setFollowUpTime(ccuDataBase.logging.followUpTime());
        log.setAutoStart(ccuDataBase.logging.autoStart());
        int id_ccu = 0;
        int id_ext = 0;

        /*** update ccu bucket-nums ***/
        List<File> ccuBucketFiles = getAllBucketFiles(ccuBucketsPath);
        if (ccuBucketFiles.size() > 0) {
            // After sorting, the last file has the highest number; its name is cut at the first
            // dot and parsed, so a newest file named 12.<extension> gives 12. An empty directory
            // leaves 0, and a name whose part before the dot is not an integer throws
            // NumberFormatException.
            id_ccu = Integer.parseInt(ccuBucketFiles.get(ccuBucketFiles.size() - 1).getName().split("\\.")[0]);
        }

        /*** update ext bucket-nums ***/
        List<File> extBucketFiles = getAllBucketFiles(extBucketsPath);
        if (extBucketFiles.size() > 0) {
            id_ext = Integer.parseInt(extBucketFiles.get(extBucketFiles.size() - 1).getName().split("\\.")[0]);
        }

        BucketInfo[] bucketInfoArray = {
                new BucketInfo("CCU", id_ccu),
                new BucketInfo("EXT", id_ext)};
        log.setInfoOfBuckets(bucketInfoArray);

        return log;
    }

    /**
     * Returns only the regular files that BucketFilenameFilter accepts, sorted with
     * BucketFilenameComparator; a null or missing path gives an empty list. If listFiles returns
     * null, as it does for a non-directory or an I/O error, requireNonNull throws and the catch
     * leaves the list empty.
     */
    private List<File> getAllBucketFiles(File bucketsPath) {
        List<File> bucketFiles = new ArrayList<>();
        if (bucketsPath != null && bucketsPath.exists()) {
            try {
                File[] bp = Objects.requireNonNull(
                        bucketsPath.listFiles(new BucketFilenameFilter()));
                for (File f : bp) {
                    if (f.isFile()) {
                        bucketFiles.add(f);
                    }
                }
            } catch (NullPointerException ignored) {}
            bucketFiles.sort(new BucketFilenameComparator()); // sort bucket files to get 1, 2, 3, ..
        }
        return bucketFiles;
    }


    @Override
    public String getLoggingMode() {
        return ccuDataBase.logging.ccuMode();
    }

    @Override
    public void setLoggingMode(String ccuMode) throws MobWriteError {
        // The mode string is stored as given; getLoggingBucket serves buckets only while it equals
        // "Download" exactly.
        ccuDataBase.logging.setCcuMode(ccuMode);
        savePersistenceDb();
    }

    @Override
    public Integer getLoggingFollowUpTime() {
        return ccuDataBase.logging.followUpTime();
    }

    @Override
    public void setLoggingFollowUpTime(Integer followUpTime) throws MobWriteError {
        ccuDataBase.logging.setFollowUpTime(followUpTime);
        savePersistenceDb();
    }

    @Override
    public Boolean getLoggingAutStart() {
        return ccuDataBase.logging.autoStart();
    }

    @Override
    public void setLoggingAutStart(boolean autStart) throws MobWriteError {
        ccuDataBase.logging.setAutoStart(autStart);
        savePersistenceDb();
    }

    @Override
    public BucketInfo[] eraseLoggingBucketData(String sourceType) throws MobProtocolData, MobProtocolArg {
        if (sourceType == null) {
            throw new MobProtocolArg("null source type ");
        }
        if (BucketInfo.isInValidSourceType(sourceType)) {
            throw new MobProtocolData("invalid source type " + sourceType);
        }

        // "CCU" empties only the CCU directory and returns at once; "ALL" empties it and falls
        // through, so the EXT branch below also runs and the two-entry result is returned.
        if (sourceType.equals("CCU") || sourceType.equals("ALL")) {
            List<File> files = getAllBucketFiles(ccuBucketsPath);
            for (File file : files) {
                file.delete();
            }
            if (sourceType.equals("CCU")) {
                return new BucketInfo[]{
                        new BucketInfo("CCU", 0)};
            }
        }
        if (sourceType.equals("EXT") || sourceType.equals("ALL")) {
            List<File> files = getAllBucketFiles(extBucketsPath);
            for (File file : files) {
                file.delete();
            }
            if (sourceType.equals("EXT")) {
                return new BucketInfo[]{
                        new BucketInfo("EXT", 0)};
            }
        }
        return new BucketInfo[]{
                new BucketInfo("CCU", 0),
                new BucketInfo("EXT", 0)};
    }


    /**
     * Looks for the file named exactly <bucketid>.<extension>, so bucket 3 matches 3.<extension>
     * but not 03.<extension>. A read failure throws the same exception type as a missing bucket,
     * and only the message tells the two apart.
     */
    private byte[] readBucket(List<File> files, int bucketid) throws LoggingBucketDoesNotExist {
        for (File file : files) {
            if (file.getName().equals(bucketid + "." + BUCKET_FILENAME_EXTENSION)) {
                try {
                    return Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    throw new LoggingBucketDoesNotExist("bucket not readable (" + bucketid + ")");
                }
            }
        }
        throw new LoggingBucketDoesNotExist("bucket does not exist (" + bucketid + ")");
    }


    @Override
    public byte[] getLoggingBucket(BucketGetSpec bucketGetSpec) throws LoggingInvalidCcuMode, MobProtocolData, LoggingBucketDoesNotExist {
        // Buckets can be read only while the logging mode is exactly "Download"; any other mode is
        // refused, and the current mode goes into the message. A valid source type other than
        // "CCU" or "EXT" gets an empty array instead of an error.
        if (!getLoggingMode().equals("Download")) {
            throw new LoggingInvalidCcuMode("downloading buckets denied, ccu mode is " + getLoggingMode());
        }
        if (BucketInfo.isInValidSourceType(bucketGetSpec.sourceType())) {
            throw new MobProtocolData("invalid value for source type: " + bucketGetSpec.sourceType());
        }
        if (bucketGetSpec.sourceType().equals("CCU")) {
            return readBucket(getAllBucketFiles(ccuBucketsPath), bucketGetSpec.number());
        }
        if (bucketGetSpec.sourceType().equals("EXT")) {
            return readBucket(getAllBucketFiles(extBucketsPath), bucketGetSpec.number());
        }
        return new byte[]{};
    }


    @Override
    public String getVin() {
        return ccuDataBase.vin();
    }

    @Override
    public void setVin(String vin) throws MobWriteError {
        ccuDataBase.setVin(vin);
        savePersistenceDb();
    }

    @Override
    public VinLookupMode getVinMode() {
        return ccuDataBase.vinLookupMode();
    }

    @Override
    public void setVinMode(VinLookupMode vinLookupMode) throws MobWriteError {
        ccuDataBase.setVinLookupMode(vinLookupMode);
        savePersistenceDb();
    }

    /**
     * Unlike the other setters, this one does not save. The reset state reaches the file only on
     * the next savePersistenceDb call. The running services (and their servers) are kept.
     */
    @Override
    public void setFactoryResetState(String password) {
        // The old map reference is taken first because DataBase.setFactoryresetState replaces
        // services with a new HashMap; putting the reference back throws away the entries it just
        // built. The password given here only reaches the WiFi reset, whereas the first-run reset
        // uses AccessControl.FACTORYPASSWORD.
        Map<ServiceType, Service> running = ccuDataBase.services;
        ccuDataBase.setFactoryresetState(password, ccuIdentifier);
        ccuDataBase.services = running;
    }

    @Override
    public String toString() {
        return ccuDataBase.toString();
    }

    /**
     * Deletes the regular files directly inside path and then tries to delete path itself, which
     * works only once it is empty. Returns true if any entry was not a regular file, such as a
     * subdirectory, which is neither deleted nor entered. Returns false for null or for a path
     * whose listing fails, though path.delete() is still tried in the second case.
     */
    private boolean deleteDirectory(File path) {
        boolean ok = false;

        if(path== null) return false;

        try {
            for (File f : Objects.requireNonNull(path.listFiles())) {
                if (f.isFile()) {
                    f.delete();
                } else {
                    ok = true;
                }
            }} catch (NullPointerException ignored) { }

        path.delete();
        return ok;
    }
}
