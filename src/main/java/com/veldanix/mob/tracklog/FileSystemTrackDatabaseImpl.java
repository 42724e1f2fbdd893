/*
 * Stores each Bucket as a Java-serialized file in one directory, named from the user id, the
 * bucket start time and a configured extension. Saving writes one file per bucket. Deleting and
 * loading both list the directory through a filename filter, then deserialize each matching file
 * to check its bucket id or CCU id. Apart from the directory itself, there is no index, so every
 * lookup reads every candidate file.
 */
package com.veldanix.mob.tracklog;

import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileSystemTrackDatabaseImpl implements TrackDataBase {

    private final File trackLoggingDirectory;

    /**
     * The directory is created when missing; a failed creation, or a path that exists but is not a
     * directory, raises INTERNAL_IO_ERROR.
     */
    public FileSystemTrackDatabaseImpl(File trackLoggingDirectory) throws TrackLoggingException {
        this.trackLoggingDirectory = trackLoggingDirectory;
        if (!trackLoggingDirectory.exists()) {
            if (!trackLoggingDirectory.mkdirs())
                throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, "could not create track repo directory '" + trackLoggingDirectory.getAbsolutePath() + "'");
        }
        if (!trackLoggingDirectory.isDirectory())
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, "track logging directory '" + trackLoggingDirectory.getAbsolutePath() + "' is not a directory");
    }


    @Override
    public void saveBucket(String userId, Bucket bucket) throws TrackLoggingException {

        ObjectOutputStream objectOutputStream;
        FileOutputStream fos;
        try {

            // The name has the form userId.startTs.extension, e.g. "u1.5000.<ext>". A second
            // bucket with the same user and start time overwrites the first. The filters below
            // expect exactly three dot-separated parts, so only a userId without dots produces a
            // name they match.
            File objectFile = new File(trackLoggingDirectory, userId + "." + bucket.startTs + "." + MobsdkConfig.get("mobsdk.TrackBinaryFileExtension"));
            fos = new FileOutputStream(objectFile);
            objectOutputStream = new ObjectOutputStream(fos);
            objectOutputStream.writeObject(bucket);
            objectOutputStream.flush();

            objectOutputStream.close();
            fos.close();

        } catch (IOException e) {
            // Write failures are reported under CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, not a
            // TrackLoggingError code.
            throw new TrackLoggingException(CcuServiceError.LOG_SERVICE_INTERNAL_ERROR, e.getMessage());
        }

    }

    @Override
    public void deleteBucket(String bucketId) {

        File[] files = null;
        try {
            // listFiles returns null when the directory cannot be listed; requireNonNull turns
            // that into an exception that is caught here, leaving files null, so the method then
            // does nothing.
            files = Objects.requireNonNull(trackLoggingDirectory.listFiles(new BucketFilenameFilter()));
        } catch (NullPointerException ignore) {
        }

        if (files != null) {
            try {
                // Each candidate file is deserialized in full just to compare ids. Because the
                // whole loop sits in one try, the first unreadable file silently ends the scan.
                for (File file : files) {
                    ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file));
                    Bucket b = (Bucket) objectInputStream.readObject();
                    if (b.id.equals(bucketId)) {
                        // The stream is closed before deleting so the file is no longer held open
                        // when it is removed.
                        objectInputStream.close();
                        file.delete();
                    }
                    objectInputStream.close();
                }
            } catch (IOException | ClassNotFoundException ignore) {
            }
        }
    }

    @Override
    public List<Bucket> getBuckets(String userId, String ccuId) throws TrackLoggingException {

        List<Bucket> buckets = new ArrayList<>();

        File[] files = null;
        try {
            // Same handling as in deleteBucket: an unlistable directory yields no files and an
            // empty result.
            files = Objects.requireNonNull(trackLoggingDirectory.listFiles(new UserIdFilenameFilter(userId)));
        } catch (NullPointerException ignore) {
        }


        if (files != null) {
            try {
                for (File file : files) {
                    // This repeats the filter's check on the user id prefix.
                    if (file.getName().startsWith(userId + ".")) {
                        ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file));
                        Bucket b = (Bucket) objectInputStream.readObject();
                        // Only buckets for the requested CCU are kept. They arrive in listFiles
                        // order, which is unspecified, so callers such as TrackRepo sort them.
                        if (b.ccuId.equals(ccuId)) buckets.add(b);
                        objectInputStream.close();
                    }
                }
            } catch (IOException | ClassNotFoundException e) {
                // Unlike deleteBucket, a read failure here aborts the whole call with
                // INTERNAL_IO_ERROR and returns no partial list.
                throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
            }
        }
        return buckets;
    }

    /**
     * Accepts names of the form userId.anything.extension, e.g. "u1.5000.<ext>". The name
     * "u1x.5000.<ext>" is rejected because the first part must equal userId exactly.
     */
    private static class UserIdFilenameFilter implements FilenameFilter {

        private String userId;

        public UserIdFilenameFilter(String userId) {
            this.userId = userId;
        }

        @Override
        public boolean accept(File dir, String name) {
            if (name.isEmpty()) return false;
            // The dot is escaped because split takes a regular expression. An unescaped "." would
            // match every character.
            String[] temp = name.split("\\.");

            return (temp.length == 3)
                    && temp[0].equals(userId)
                    && temp[2].equals(MobsdkConfig.get("mobsdk.TrackBinaryFileExtension"));
        }
    }

    /**
     * Accepts any three-part name with the configured extension, whatever user it belongs to, so
     * deleteBucket searches buckets of all users.
     */
    private static class BucketFilenameFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            if (name.isEmpty()) return false;
            String[] temp = name.split("\\.");

            return temp.length == 3
                    && temp[2].equals(MobsdkConfig.get("mobsdk.TrackBinaryFileExtension"));
        }
    }
}
