/*
 * Inspects and prunes a directory of cache files, each holding one Result written with Java
 * serialization and read back with ObjectInputStream. Every operation lists files through lsDir,
 * which treats a missing directory as empty and rejects a path that is not a directory.
 * purgeCacheDirectory lists the directory it is given, while the listing, clearing and lookup
 * operations work in the subdirectory named by the mobsdk.FileCacheDir setting. Failures are
 * raised as ResolverException carrying a ResolverError tagged with TAG.
 */
package com.veldanix.mob.resolver;

import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.utils.MobsdkConfig;
import com.squareup.okhttp.HttpUrl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;

class FileCacheHandler {
    private static String TAG =  "FileCacheHandler";
    /**
     * Name of the query parameter that carries the API token; it is left out of the listing
     * output.
     */
    private static final String APITOKEN_QUERY_PARAMETER=  MobsdkConfig.get("mobsdk.ApiTokenQueryParam");

    // deletes the entries of the given base url whose timestamp differs
    static void purgeCacheDirectory(File fileCacheRoot, String baseUrlString, long timeStamp) throws ResolverException {
        // Entries of other base URLs are kept. A file that vanished is skipped, a file holding an
        // unknown class is deleted, and any other read error stops the whole purge with
        // CACHE_ERROR 500.
        for (File file : lsDir(fileCacheRoot)) {
            try (FileInputStream fis = new FileInputStream(file);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                Result result  = (Result) ois.readObject();
                ois.close();

                if (baseUrlString.equals(result.baseUrl().toString())) {
                    // Only entries stamped exactly timeStamp survive: with timeStamp 5, entries
                    // stamped 3 or 7 are both deleted.
                    if (result.getTimestamp() != timeStamp) {
                        file.delete();
                        Resolver.getInstance().log("deleting cache entry " + file.getName());
                    }
                }
            } catch (FileNotFoundException fnfe) {
            } catch (java.lang.ClassNotFoundException cnfe) {
                file.delete();
                Resolver.getInstance().log("deleting file " + file.getName());
            }  catch (java.io.IOException ioe) {
                throw new ResolverException( new ResolverError(ResolverError.Level.CACHE_ERROR,500,TAG,ioe.getMessage()));
            }
        }
    }

    // deletes only files, not directories
    static void clearFileCache(File fileCacheRoot) throws ResolverException {
        // Subdirectories are left in place; the first file that cannot be deleted stops the loop
        // with RUNTIME 500, leaving later files untouched.
        File fileCacheDir = cacheDir(fileCacheRoot);
        for (File file : lsDir(fileCacheDir)) {
            if (file.isFile()){
                if (!file.delete()) {
                    throw new ResolverException(new ResolverError(ResolverError.Level.RUNTIME,500,TAG,"could not delete " + file.toString()));
                }
            }
        }
    }
    /**
     * Builds one row of five columns per readable entry: path relative to the base URL, query
     * string without the API token, content type, timestamp and file name. Rows are grouped under
     * their base URL and padded to the widest value in each column.
     */
    static String listCacheEntries(File fileCacheRoot) throws ResolverException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Cache entries in "+cacheDir(fileCacheRoot)+": \n");
        // Keyed by base URL string; Hashtable enumerates keys in no defined order, so groups may
        // print in any order.
        Hashtable<String,List<List<String>>> outputTable = new Hashtable<>();

        for (File file : lsDir(cacheDir(fileCacheRoot))) {
            if (file.isFile()) {
                // A vanished file or unknown class leaves result null and the file is skipped;
                // other I/O errors abort the listing with RUNTIME 500.
                Result result = null; 
                try (FileInputStream fis = new FileInputStream(file);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    result = (Result) ois.readObject();
                } catch (FileNotFoundException fnfe) {

				} catch (java.lang.ClassNotFoundException cnfe) {				
				} catch (java.io.IOException ioe) {
					throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,TAG,ioe.getMessage()));
				}
				if (result != null) {
				    // HttpUrl.parse returns null for anything but http and https URLs, so such
				    // entries, for example file: URLs, are not listed.
				    HttpUrl requestUrl = HttpUrl.parse(result.requestUrl().toString());
				    if (requestUrl != null ) {
				        URL baseUrl = result.baseUrl();
				        if (!outputTable.containsKey(baseUrl.toString())) {
				            outputTable.put(baseUrl.toString(),new ArrayList<>());
                        }
                        List<List<String>> entries = outputTable.get(baseUrl.toString());
                        List<String> entry = new ArrayList<>();
                        entries.add(entry);
                        HttpUrl baseUrlHTTP = HttpUrl.parse(baseUrl.toString());
                        if (baseUrlHTTP != null) {
                            // The base path is cut off the request path, then one leading slash is
                            // dropped: base /api/v1 and request /api/v1/items/3 give "items/3". A
                            // request path outside the base path is kept whole.
                            String link = requestUrl.encodedPath().startsWith(baseUrlHTTP.encodedPath()) ? requestUrl.encodedPath().substring(baseUrlHTTP.encodedPath().length()) : requestUrl.encodedPath();
                            if (link.startsWith("/")) {
                                link = link.substring(1);
                            }
                            entry.add(link);
                        } else {
                            entry.add(requestUrl.encodedPath());
                        }
                        // Requests without query parameters get empty query, content type and
                        // timestamp columns.
                        if (requestUrl.queryParameterNames().size() > 0) {
                            Iterator<String> parameterNamesIterator = requestUrl.queryParameterNames().iterator();
                            StringJoiner joiner = new StringJoiner("&");
                            while(parameterNamesIterator.hasNext()){
                                String parameterName = parameterNamesIterator.next();
                                // Only the first value of each name is shown, and the token is
                                // dropped: page=2 plus the token parameter gives "page=2".
                                if (!parameterName.equals(APITOKEN_QUERY_PARAMETER)) {
                                    joiner.add(parameterName + "=" + requestUrl.queryParameter(parameterName));
                                }
                            }
                            entry.add(joiner.toString());
						    entry.add(result.getContentType().toString());
                            entry.add(Long.toString(result.getTimestamp()));
                        } else {
                            entry.add("");
                            entry.add("");
                            entry.add("");
                        }
						entry.add(file.getName());
                    }
                }
			}
		}
        // Widths start at 1 so each format specifier always carries a width of at least one.
        int clmPath=1,clmQuery=1,clmCType=1, clmTimeStamp=1;
        Enumeration<String> e = outputTable.keys();
        while(e.hasMoreElements()) {
            String key = e.nextElement();
            List<List<String>> entries = outputTable.get(key);
            for(List<String>entry: entries) {
                if (entry.get(0).length()> clmPath) {
                    clmPath = entry.get(0).length();
                }
                if (entry.get(1).length()> clmQuery) {
                    clmQuery = entry.get(1).length();
                }
                if (entry.get(2).length()> clmCType) {
                    clmCType = entry.get(2).length();
                }
                if (entry.get(3).length()> clmTimeStamp) {
                    clmTimeStamp = entry.get(3).length();
                }
            }
        }
        // Path, query and content type are left-aligned, the timestamp right-aligned and the file
        // name unpadded; widths 7, 6, 16 and 1 give "%-7s %-6s %-16s %1s %s".
        String formatString = "%-"+clmPath+"s %-"+clmQuery+"s %-"+clmCType+"s %"+clmTimeStamp+"s %s";
        e = outputTable.keys();
        while(e.hasMoreElements()) {
            String key = e.nextElement();
            stringBuilder.append(key);
            stringBuilder.append("\n");
            List<List<String>> entries = outputTable.get(key);
            // A formatting failure prints a stack trace and skips the remaining rows of that base
            // URL only.
            try {
                for(List<String>entry: entries) {
						stringBuilder.append("\t");
						stringBuilder.append(String.format(formatString,entry.get(0),entry.get(1),entry.get(2),entry.get(3),entry.get(4)));
						stringBuilder.append("\n");
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
		if (stringBuilder.length() == 0) {
			return "";
		} else {
			// trim removes the trailing newline and padding, then exactly one newline is appended.
			return stringBuilder.toString().trim()+ "\n";
	   }
    }

    /**
     * Returns a header plus the Result's string form for the file whose name equals entryName. A
     * vanished file lets the search continue; any other read failure raises RUNTIME 500.
     */
    static String catFileCacheEntry(String entryName,File fileCacheRoot) throws ResolverException {
        StringBuilder stringBuilder = new StringBuilder();

        for (File file : lsDir(cacheDir(fileCacheRoot))) {
            if (file.getName().equals(entryName)) {
                stringBuilder = stringBuilder.append("File Cache entry:").append(entryName).append("\n");
                Result result = null;
				try (FileInputStream fis = new FileInputStream(file);
					 ObjectInputStream ois = new ObjectInputStream(fis)) {
					result = (Result) ois.readObject();
				} catch (FileNotFoundException fnfe) {
				} catch (java.lang.ClassNotFoundException cnfe) {
					throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,TAG,cnfe.getMessage()));
				} catch (java.io.IOException ioe) {
					throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,TAG,ioe.getMessage()));
				}
				if (result != null) {
				    return stringBuilder.append(result).toString();
                }
            }
        }
        // Reached when no file has that name, or the matching file disappeared before it could be
        // read.
        throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,404,TAG,"cache entry "+entryName+" does not exist"));
    }

    // auxiliary
    private static File[] lsDir(File dir) throws ResolverException {
        // A cache that was never created counts as empty, so every operation on it does nothing.
        if (!dir.exists()) {
            return new File[0];
        }

        if (!dir.isDirectory()) {
            throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,TAG,dir.getAbsolutePath() + " is not a directory"));
        }

        // listFiles returns null on an I/O error; that is treated as an empty directory.
        File[] files = dir.listFiles();

       return files == null ? new File[0] : files;
    }

    private static File cacheDir(File fileCacheRoot) {
        return new File(fileCacheRoot, MobsdkConfig.get("mobsdk.FileCacheDir"));
    }
}
