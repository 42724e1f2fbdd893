/*
 * Keeps the virtual CCUs in memory and mirrors them on disk. The constructor rebuilds one instance
 * per subdirectory of the persistence path, and add creates and registers a new one. start,
 * shutdown and delete find an instance by its identifier and forward the call to it. Every
 * instance is built by createVirtualCcu, which picks the VirtualCcu constructor by whether a
 * socket factory was given.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.io.ksocket.KSocketFactory;
import com.veldanix.kmrc.shell.KLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VirtualCcuManager {

    /**
     * add and getVirtualCcu compare entries by CcuIdentifier, so each lookup is a linear scan over
     * this set.
     */
    private Set<VirtualCcu> virtualCcus = new HashSet<VirtualCcu>();
    private final KSocketFactory kSocketFactory;
    private final File persistencePath;
    private final KLogger logger;

    public VirtualCcuManager(KSocketFactory kSocketFactory, File persistencePath, KLogger logger) {
        super();
        this.kSocketFactory = kSocketFactory;
        this.persistencePath = persistencePath;
        this.logger = logger;

        // mkdirs creates a missing persistence path. If the path is still not a readable
        // directory, listFiles returns null and construction is aborted.
        persistencePath.mkdirs();
        File[] files = persistencePath.listFiles();
        if (files == null) {
            throw new IllegalArgumentException(
                    "VirtualCcuManager can not read " + persistencePath);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                try {
                    // Each subdirectory name is turned back into a CCU name to rebuild its
                    // instance. A subdirectory whose creation throws IOException is skipped, and
                    // the rest still load.
                    virtualCcus.add(createVirtualCcu(new CcuIdentifier(
                            CcuIdentifier.filenameToCcuName(file.getName())), logger,
                            persistencePath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public VirtualCcuManager(File persistencePath, KLogger logger) {
        // Passing null makes createVirtualCcu use the VirtualCcu constructor without a socket
        // factory.
        this(null, persistencePath, logger);
    }

    /**
     * An identifier that is already registered is rejected. An IOException from creation is
     * rethrown unchecked with only its message, and nothing is added.
     */
    public VirtualCcu add(CcuIdentifier ccuIdentifier) throws IllegalArgumentException {
        for (VirtualCcu ccu : virtualCcus) {
            if (ccu.getCcuIdentifier().equals(ccuIdentifier)) {
                throw new IllegalArgumentException("Virtual CCU " + ccuIdentifier + " alredy exists");
            }
        }
        try {

            VirtualCcu newCcu = createVirtualCcu(ccuIdentifier, logger, persistencePath);  
            virtualCcus.add(newCcu);
            return newCcu;
        }
        catch (IOException e) {
           throw new RuntimeException("Error adding virtual CCU: " + e.getMessage());
        }

    }

    public void start(CcuIdentifier ccuIdentifier) {
        getVirtualCcu(ccuIdentifier).start();
    }

    public void shutdown(CcuIdentifier ccuIdentifier) {
        getVirtualCcu(ccuIdentifier).shutdown();
    }

    public void delete(CcuIdentifier ccuIdentifier) {
        VirtualCcu virtualCcu = getVirtualCcu(ccuIdentifier);
        // The instance's own delete runs before it leaves the set, so if delete throws, the entry
        // stays registered.
        virtualCcu.delete();
        virtualCcus.remove(virtualCcu);
    }

    public VirtualCcu getVirtualCcu(CcuIdentifier ccuIdentifier) throws IllegalArgumentException {

        for (VirtualCcu ccu : virtualCcus) {
            if (ccu.getCcuIdentifier().equals(ccuIdentifier)) {
                return ccu;
            }
        }

        throw new IllegalArgumentException("Virtual CCU " + ccuIdentifier + " does not exist");
    }

    public Set<VirtualCcu> getAllVirtualCcus() {
        return virtualCcus;
    }

    public List<CcuIdentifier> getAllCcuIdentifier() {
        List<CcuIdentifier> allCcuIds = new ArrayList<>();

        for (VirtualCcu ccu : virtualCcus) {
            allCcuIds.add(ccu.getCcuIdentifier());
        }

        return allCcuIds;
    }

    private VirtualCcu createVirtualCcu(CcuIdentifier newCcuId, KLogger writer, File persistencePath) throws IOException {

       if (kSocketFactory != null)
           return new VirtualCcu(newCcuId, kSocketFactory, writer, persistencePath); 
        else
           return new VirtualCcu(newCcuId, writer, persistencePath);
    }
}
