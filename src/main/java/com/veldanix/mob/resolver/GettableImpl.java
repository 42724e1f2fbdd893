/*
 * Implements Gettable around a Runnable supplied through setRunnable. run executes it on the
 * calling thread and then marks the handle started. cancel only sets a flag; work observes it
 * through isCanceled or runIfNotCanceled, both of which share cancel's lock. randomDelay draws a
 * value between 0 and the configured maximum, inclusive.
 */
package com.veldanix.mob.resolver;

import com.veldanix.mob.resolver.exceptions.ResolverException;

import java.util.Random;

public class GettableImpl implements Gettable{
    private Runnable runnable;

    private Object attachedObject = null;
    private boolean started = false;
    private boolean canceled = false;
    private int maxDelayInMilliSeconds = 0;
    private Random randomer = new Random();


    @Override
    public void run() throws ResolverException {
    	// started is set only after the runnable returns, so a second run after completion fails
    	// with RUNTIME 500. If the runnable throws or none is set, the handle stays unstarted.
    	if (started) {
    		throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,"BUSY HERE",new String("already running")));
    	}
        if(runnable != null) {
            runnable.run();
        } else {
			throw new ResolverException( new ResolverError(ResolverError.Level.RUNTIME,500,"Not Found",new String("no runnable defined")));
        }
		started = true;
    }

    @Override
    public synchronized void cancel() {
        canceled = true;
    }

    @Override
    public void attach(Object obj) {
        this.attachedObject = obj;
    }

    @Override
    public Object getAttachedObject() {
        return attachedObject;
    }

	@Override
	public void setMaxRandomDelay(int maxDelayInMilliSeconds) { 
		this.maxDelayInMilliSeconds = maxDelayInMilliSeconds;
	}

    synchronized boolean isCanceled() {
        return canceled;
    }

    public GettableImpl setRunnable(Runnable runnable) {
        this.runnable = runnable;
		return this;
    }

    /**
     * Holding the lock while running makes cancel wait until the runnable finishes; runs requested
     * after cancel are skipped.
     */
    public synchronized void runIfNotCanceled(Runnable runnable) {
        if (!canceled) {
            runnable.run();
        }
    }

    public int randomDelay() {
        // With a maximum of 100 the result lies in 0..100, and a maximum of 0 always gives 0; a
        // maximum of -1 or less makes nextInt throw IllegalArgumentException.
        return randomer.nextInt(maxDelayInMilliSeconds+1);
    }


}
