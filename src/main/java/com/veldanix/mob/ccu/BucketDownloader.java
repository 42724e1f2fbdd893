/*
 * Declares a download service that logs in to a CCU and hands each data bucket to registered
 * receivers with its index and total count. It then reports progress, success with the bucket
 * count, or an error.
 */
package com.veldanix.mob.ccu;

import com.veldanix.kmrc.request_response.Result;

public abstract class BucketDownloader extends LoginAndProcess {

	public interface Receiver extends CcuServiceListener{

		Result onBucketReceived(String address, String bucketGuid, int index, int count, byte[] data);

		void onProgress(int bucketCount);

		void onSuccess(final String address, final String bucketGuid, final int numberOfBuckets);

		void onError(String address, String bucketGuid, Result result);

	}

	public abstract void addListener(Receiver r);

	public abstract void removeListener(Receiver r);

	public abstract void download(String address, String username, String password, String vin,
			String operationStartDate);
}
