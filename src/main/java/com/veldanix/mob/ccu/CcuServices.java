/*
 * Holds process-wide settings for the CCU services and builds service instances for a transport
 * protocol. The socket factory, the logger and the executor are static fields shared by every
 * caller, and their setters can replace them at any time. Each factory method accepts only TCP and
 * RFCOMM. For any other protocol it throws RrInternallException with
 * TRANSPORT_PROTOCOL_NOT_SUPPORTED. Claiming also gets its own operating-condition instance from
 * getOperatingCondition.
 */
package com.veldanix.mob.ccu;

import com.veldanix.kmrc.io.ksocket.KSocketFactory;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.BucketDownloaderImpl;
import com.veldanix.mob.ccu.impl.ChangePasswordImpl;
import com.veldanix.mob.ccu.impl.ClaimingImpl;
import com.veldanix.mob.ccu.impl.OperatingConditionImpl;
import com.veldanix.mob.ccu.impl.ProfileMotorTuningImpl;
import com.veldanix.mob.ccu.impl.ResetCcuImpl;
import com.veldanix.mob.ccu.impl.ResetEcuImpl;
import com.veldanix.mob.resolver.datamodel.BikeModel;

public class CcuServices {

	/**
	 * Shared by all callers; replacing it through setKSocketFactory affects every later
	 * getKSocketFactory call.
	 */
	private static KSocketFactory kSocketFactory = new KSocketFactory();

	public static KSocketFactory getKSocketFactory() {
		return kSocketFactory;
	}

	public static void setKSocketFactory(KSocketFactory kSocketFactory) {
		CcuServices.kSocketFactory = kSocketFactory;
	}

	/**
	 * The default logger writes every message to standard output.
	 */
	private static Logger logger = new Logger() {

		@Override
		public void log(String formattedString) {
			System.out.println(formattedString);
		}
	};

	/**
	 * Passing null silences logging, because log() skips a null logger.
	 */
	public static void setLogger(Logger customLogger) {
		logger = customLogger;
	}

	public static void log(final String formattedString) {
		if (logger != null) {
			logger.log(formattedString);
		}
	}
	
	/**
	 * The default executor runs each task inline, so a service blocks the calling thread until its
	 * Runnable returns.
	 */
	private static CcuServiceExecutor serviceExecutor = new CcuServiceExecutor() {
		
		@Override
		public void execute(Runnable r) {
			r.run();
		}
	};
	
	public static void execute(Runnable r){
		serviceExecutor.execute(r);
	}
	
	/**
	 * Only tasks submitted after the swap use the new executor, because execute reads the field at
	 * call time.
	 */
	public static void setServiceExecutor(CcuServiceExecutor executor){
		serviceExecutor = executor;
	}

	public static Claiming getClaiming(BikeModel bikeModel,
			KTransportProtocol protocol, String desiredPassword) throws RrInternallException {
		// A null protocol makes this switch throw NullPointerException before any case is checked.
		switch (protocol) {
		case TCP:
		case RFCOMM:
			// Builds a new OperatingCondition for the same protocol; the case labels above mean
			// getOperatingCondition cannot throw for it here.
			return new ClaimingImpl(bikeModel, protocol, desiredPassword, CcuServices.getOperatingCondition(protocol));
		default:
			throw new RrInternallException(
					CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED,
					"unknown protocol " + protocol);
		}
	}
	
	

	public static OperatingCondition getOperatingCondition(
			KTransportProtocol protocol) throws RrInternallException {
		switch (protocol) {
		case TCP:
		case RFCOMM:
			return new OperatingConditionImpl(protocol);
		default:
			throw new RrInternallException(
					CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED,
					"unknown protocol " + protocol);
		}
	}

	public static ProfileMotorTuning getProfileMotorTuning(
			KTransportProtocol protocol) throws RrInternallException {
		switch (protocol) {
		case TCP:
		case RFCOMM:
			return new ProfileMotorTuningImpl(protocol);
		default:
			throw new RrInternallException(
					CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED,
					"unknown protocol " + protocol);
		}
	}
	

	public static ChangePassword getChangePassword(KTransportProtocol protocol) throws RrInternallException {
		switch (protocol){
		case TCP:
		case RFCOMM:
			return new ChangePasswordImpl(protocol);
		default:
			throw new RrInternallException(CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED, "unknown protocol " + protocol);
		}
	}
	
	public static ResetCcu getResetCcu(KTransportProtocol protocol) throws RrInternallException {
		switch (protocol){
		case TCP:
		case RFCOMM:
			return new ResetCcuImpl(protocol);
		default:
			throw new RrInternallException(CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED, "unknown protocol " + protocol);
		}
	}

	public static ResetEcu getResetEcu(KTransportProtocol protocol) throws RrInternallException {
		switch (protocol){
		case TCP:
		case RFCOMM:
			return new ResetEcuImpl(protocol);
		default:
			throw new RrInternallException(CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED, "unknown protocol " + protocol);
		}
	}

	/**
	 * Every call creates a new instance; nothing in this class caches or reuses service objects.
	 */
	public static BucketDownloader getBucketDownloader(KTransportProtocol protocol) throws RrInternallException{
		switch (protocol){
		case TCP:
		case RFCOMM:
			return new BucketDownloaderImpl(protocol);
		default:
			throw new RrInternallException(CcuServiceError.TRANSPORT_PROTOCOL_NOT_SUPPORTED, "unknown protocol " + protocol);
		}
	}
}
