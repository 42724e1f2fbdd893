package com.veldanix.kmrc.io;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.KSocketFactory;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Describes an endpoint of a connection. The connection can either be
 * server type or client type.
 * 
 * An Endpoint guards a {@link com.veldanix.kmrc.io.ksocket.KSocket} against
 * connection losses: depending on its settings it will try to
 * re-establish a connection via the establish service.
 * 
 * An Endpoint defines active and passive connection and disconnection rules.
 * <li>A connection ends either active (with closeConnection() or disconnect())
 * or passive if anything breaks the connection.
 * <li>After a passive disconnection the endpoint will start the establish
 * service again if {@link #isShallReconnect()} is true.
 * <li>After closeConnection() the endpoint reconnects if {@link #isShallReconnect()} is true.
 */
public class ConnectiveEndpoint {
	public static final boolean DEFAULT_SHALL_RECONNECT = true;
	public static final boolean DEFAULT_SHALL_RECONNECT_ON_ERROR = false;
	public static final int DEFAULT_RECONNECT_TIMER = 1000; // in ms
	
    private static final byte KMRC_VERSION = (byte) 0x01;
    private static final int READ_CHUNK_SIZE = 8192;

    private final ConnectiveEndpointListener endpointListener;

    private KSocketFactory socketFactory;
    private KSocket kSocket;
    private final Object stateLock = new Object();
    private ConnectionState connectionState;
    private volatile boolean shallReconnect = DEFAULT_SHALL_RECONNECT;
    private volatile boolean shallReconnectOnError = DEFAULT_SHALL_RECONNECT_ON_ERROR;
    private volatile long reconnectTimer = DEFAULT_RECONNECT_TIMER;
    private volatile boolean isLocallyClosed = false;
    private volatile boolean forceReconnect = false;

    private Thread establishThread;
    private Thread receiverThread = null;

    public ConnectiveEndpoint(final ConnectiveEndpointListener endpointListener) {
        if (endpointListener == null)
            throw new IllegalArgumentException();
        this.endpointListener = endpointListener;

        setConnectionState(ConnectionState.READY_TO_ESTABLISH);
        setSocketFactory(new KSocketFactory());
    }

    ConnectiveEndpointListener connectionListener() {
        return endpointListener;
    }

    public void setSocketFactory(KSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    public ConnectionState state() {
        synchronized (this.stateLock) {
            return this.connectionState;
        }
    }

    public void wait4State(final ConnectionState state) {
        synchronized (this.stateLock) {
            while (this.connectionState != state) {
                try {
                    this.stateLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Helper method that just waits until the endpoint has reached the CONNECTED state and returns.
     */
    public void wait4Connected() {
    	wait4State(ConnectionState.CONNECTED);
    }
    
    /** Helper method that just waits until the endpoint has reached the READY_TO_ESTABLISH state and returns. */
    public void wait4ReadyToEstablish() {
    	wait4State(ConnectionState.READY_TO_ESTABLISH);
    }

    /**
     * @return the kSocket
     */
    public KSocket ksocket() {
        return this.kSocket;
    }

    /**
     * Sends a message to the connected peer.
     *
     * @param payload  the byte array to be transmitted
     * @throws IOException
     */
    public void sendMsg(byte[] payload) throws IOException {
        if (state() != ConnectionState.CONNECTED) {
            throw new IOException("not connected");
        }
        kSocket.out().writeInt(payload.length + 1);
        kSocket.out().writeByte(KMRC_VERSION);
        kSocket.out().write(payload);

        this.ksocket().out().flush();

		if (endpointListener instanceof ClientListener && this instanceof Client) {
			// stream sent packet over multicast
			((Client) this).multicastSentPacket(this.ksocket(), payload);
		}
    }

    public boolean isShallReconnect() {
        return this.shallReconnect;
    }

    /**
     * If true, shall reconnect to the server after a connection lost.
     *
     * @throws RuntimeException
     */
    public void setShallReconnect(final boolean shall) throws RuntimeException {
        this.shallReconnect = shall;
    }

    public boolean isShallReconnectOnError() {
        return shallReconnectOnError;
    }

    /**
     * If true, failed connection attempts are retried.
     * Only effective if shallReconnect is true.
     */
    public void setShallReconnectOnError(final boolean shallReconnectOnError) {
        this.shallReconnectOnError = shallReconnectOnError;
    }

    /**
     * Time in milliseconds to sleep between reconnect attempts.
     * Requires {@link #isShallReconnect()} == true.
     *
     * @return reconnect sleep time in milliseconds.
     */
    public long getReconnectTimer() {
        return this.reconnectTimer;
    }
    
    /**
     * Time in milliseconds to sleep between reconnect attempts.
     * Requires {@link #isShallReconnect()} == true.
     * 
     * @throws RuntimeException
     */
    public void setReconnectTimer(final long ms) throws RuntimeException {
        this.reconnectTimer = ms;
    }
    
    /**
     * Starts the receiver thread for the given endpoint.
     */
    private void startReceiver( final ConnectiveEndpoint ksocket) {
    	
        this.receiverThread = new Thread(new Runnable() {
            public void run() {
                Thread.currentThread().setName("Endpoint.Receiver");
                try {
                    while (true) {
                        int frameSize = ConnectiveEndpoint.this.kSocket.in().readInt();
                        if (frameSize < 1) {
                            throw new IOException("invalid message length: " + frameSize);
                        }
                        int payloadSize = frameSize - 1; // subtract KMRC version information
                        byte version = ConnectiveEndpoint.this.kSocket.in().readByte();
                        // read in chunks so the buffer only grows with the data actually received
                        ByteArrayOutputStream payloadBuffer = new ByteArrayOutputStream(Math.min(payloadSize, READ_CHUNK_SIZE));
                        byte[] chunk = new byte[READ_CHUNK_SIZE];
                        int remaining = payloadSize;
                        while (remaining > 0) {
                            int n = Math.min(remaining, chunk.length);
                            ConnectiveEndpoint.this.kSocket.in().readFully(chunk, 0, n);
                            payloadBuffer.write(chunk, 0, n);
                            remaining -= n;
                        }
                        byte[] payload  = payloadBuffer.toByteArray();

                        // only messages of the supported version are delivered
                        if (version != KMRC_VERSION) {
                            continue;
                        }
                        ConnectiveEndpoint.this.endpointListener.onMessageReceived(ksocket, payload);

                        // stream the packet, if enabled
                        if (ConnectiveEndpoint.this.endpointListener instanceof ClientListener && ksocket instanceof Client) {
                            // stream received packet over multicast
                            ((Client) ksocket).multicastReceivedPacket(ConnectiveEndpoint.this.ksocket(), payload);
                        }
                    }
                    
                } catch (IOException io_ex) { // includes the connection Reseted error as well as a "Underflow" error etc.
                    handleBrokenConnection(ksocket);
                }
            }
        });
        this.receiverThread.start();
    }


    private void stopReceiver() {
        if (this.receiverThread != null) {
            if (this.receiverThread.isAlive()) {
                this.receiverThread.interrupt();
            }
            try {
                this.receiverThread.join();
            } catch (InterruptedException e) {
                onError(this.endpointListener, this, this.connectionState.toString(),
                                     new Error("receiverThread.join() failed", e));
            }
            this.receiverThread = null;
        }
    }

    private void setConnectionState(final ConnectionState new_state) {
        synchronized (this.stateLock) {
            this.connectionState  = new_state;
            this.stateLock.notifyAll();
        }
    }

    // ----------------------------------------------------
    // Socket Establishment Calls
    // ----------------------------------------------------

    /** establish starts a thread with the KSocket establish service (see KSocket.establishConnection(LinkingListener))
     * @param ksocket a ksocket instance to establish a connection in background.
     * @throws RuntimeException
     */
    public void establish(final KSocket ksocket) throws RuntimeException {

        if (! ksocket.equals(this.kSocket)) {
            // either new socket obj. or socket not ready to link
            if (state() != ConnectionState.READY_TO_ESTABLISH) {
                disconnect(); // previous endpoint waiting or connected ...
                wait4State(ConnectionState.READY_TO_ESTABLISH);
            }
            this.kSocket = ksocket;
        }
        else {
            // check if ksocket is ready-to-go
            if (state() != ConnectionState.READY_TO_ESTABLISH) {
                throw(new IllegalArgumentException("endpoint not ready to establish, result: " + state().toString()));
            }
        }

        setConnectionState(ConnectionState.START_LINKING);

        this.isLocallyClosed = false;
        this.forceReconnect  = false;

        this.establishThread = new Thread(new Establisher(this));
        this.establishThread.start();
    }

	/**
	 * @param socketType
	 * @param portOrInterface The TCP port or logIdentifier
	 * @param connectionOrAddress The TCP Address or ConnectionId
	 * @throws IOException
	 * @throws RuntimeException
	 */
	public void establish(final KTransportProtocol socketType, final TransportMap portOrInterface, final String connectionOrAddress)  throws IOException, RuntimeException {
    	KSocket sock = this.socketFactory.create(endpointListener,
    			 socketType,
    			 portOrInterface,
    			 connectionOrAddress);
    	establish(sock);
    }

	/* establish thread */
	private class Establisher implements Runnable, LinkingListener {

		final ConnectiveEndpoint connectiveEndpoint;
		
		/*
		 * internal class to run the establish socket service on a new thread
		 */
		Establisher(final ConnectiveEndpoint connectiveEndpoint) {
			this.connectiveEndpoint = connectiveEndpoint;
		}

		@Override
		public void run() {
			Thread.currentThread().setName("Establisher()");
			while (! Thread.currentThread().isInterrupted()) {
				boolean reConnect = false;
				try {
					kSocket.establishConnection(this);
    				setConnectionState(ConnectionState.CONNECTED);
    				// final confirm of connect (might be a reconnect or initial connect)
    				if (endpointListener instanceof ServerListener) {
						((ServerListener)endpointListener).onAccepted(connectiveEndpoint, kSocket.toString());
					} 
    				else if (endpointListener instanceof ClientListener) {
						((ClientListener)endpointListener).onConnected(connectiveEndpoint, kSocket.toString());
					} 
    				// ... start receiver
    				startReceiver(connectiveEndpoint);
    				// we are done here. Next step will be done by receiver thread
    				return;						
					
				} catch (IOException e) {
					if (shallReconnect && isShallReconnectOnError()) {
						reConnect = true;
						// log failed connect attempts
						if (! isLocallyClosed) {
							String str2Log = "establish service failed, " + e.getMessage()
										+ ". Retry in " + reconnectTimer + " milliseconds.";
							endpointListener.onLog(connectiveEndpoint, str2Log);
						}
					} else {
						// else inform unsuccessful connect (once) and stop establisher thread
						if (! isLocallyClosed) {
							onError(endpointListener, 
									connectiveEndpoint, 
									"establish service failed,", 
									new Error(e.getMessage(), e));
						}
						setConnectionState(ConnectionState.READY_TO_ESTABLISH);
						return;
					}

				}

				// shall we reconnect at all?
				if (reConnect) {
					// sleep reconnectTimer ms and try again
					try {
						Thread.sleep(reconnectTimer);
					} catch (InterruptedException ie) {
						// die silently
						return;
					}
				}
			}
		}

		@Override
		public void linking() {
			setConnectionState(ConnectionState.LINKING);
			if (endpointListener instanceof ServerListener) {
				((ServerListener)endpointListener).onAccepting(connectiveEndpoint, kSocket.toString());
			} 
			else if (endpointListener instanceof ClientListener) {
				((ClientListener)endpointListener).onConnecting(connectiveEndpoint, kSocket.toString());
			}
		}

	}
	


    private void stopEstablisherThread() {
        if (this.establishThread != null) {
            if (this.establishThread.isAlive()) {
                this.establishThread.interrupt();
            }
            try {
				// wait for thread to finish
                this.establishThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                this.establishThread = null;
            }
        }
    }

    /**
     * Close an open connection on a ConnectiveEndpoint
     *
     * Leverages the close KSocket service, terminates connection and stops the receiver thread.
     */
    public void closeConnection() throws RuntimeException {
    	handleDisconnectRequest(true);
    }

    /**
     * Disconnects an open connection on a ConnectiveEndpoint
     *
     * Leverages the close KSocket service, terminates connection and stops the receiver thread.
     */
    public void disconnect() throws RuntimeException {
    	handleDisconnectRequest(false);
    }

    private void handleDisconnectRequest(boolean forceReconnect) throws RuntimeException {
        switch (state()) {
            case CLOSED:
            case DISCONNECTED:
                throw (new IllegalArgumentException("endpoint already disconnected"));
            case READY_TO_ESTABLISH:
            	throw (new IllegalArgumentException("endpoint not connected, can't disconnect"));

            case START_LINKING:
                // the establisher may link, connect or fail before we get here again
                synchronized (this.stateLock) {
                    while (this.connectionState == ConnectionState.START_LINKING) {
                        try {
                            this.stateLock.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                handleDisconnectRequest(forceReconnect);
                break;
            case LINKING:
                this.isLocallyClosed = true;
                this.forceReconnect  = forceReconnect;
                try {
                    this.kSocket.close(); // interrupts the pending linking of the establisher
                    stopEstablisherThread();
                    ConnectionState linked = state();
                    if (linked == ConnectionState.CONNECTED || linked == ConnectionState.CLOSED) {
                        break; // linked just before the close: its receiver handles the closed connection
                    }
                    setConnectionState(ConnectionState.READY_TO_ESTABLISH);

    				String str2Log = "Endpoint is " + state().toString();
                    endpointListener.onLog(this, str2Log);
                } catch (IOException e) {
                	stopEstablisherThread();
                    setConnectionState(ConnectionState.READY_TO_ESTABLISH);
                    onError(this.endpointListener, this, state().toString(), new Error("close failed", e));
                    throw new RuntimeException(e.getMessage());
                }
                break;

            case CONNECTED:
                this.isLocallyClosed = true;
                this.forceReconnect  = forceReconnect;
                try {
                    // the receiver thread handles the closed connection
                    this.kSocket.close();
                } catch (IOException e) {
                    onError(this.endpointListener, this, state().toString(), new Error("close failed", e));
                    setConnectionState(ConnectionState.READY_TO_ESTABLISH);
                    throw new RuntimeException(e.getMessage());
                }
                break;

            default:
            	break;
        }
    }

    private void handleBrokenConnection(final ConnectiveEndpoint connectiveEndpoint) {
        new Thread(new Runnable() {
            public void run() {
                Thread.currentThread().setName("handleBrokenConnection");

                if (ConnectiveEndpoint.this.isLocallyClosed) {	// we closed it ourselves
                    setConnectionState(ConnectionState.CLOSED);

                    stopReceiver();

                    ConnectiveEndpoint.this.endpointListener.onConnectionClosed(
                        connectiveEndpoint, ConnectiveEndpoint.this.connectionState.toString());

                    setConnectionState(ConnectionState.READY_TO_ESTABLISH);

                    if (ConnectiveEndpoint.this.shallReconnect && ConnectiveEndpoint.this.forceReconnect) {
                    	// retry requested
                        // First, Let this thread sleep
                        try {
                            Thread.sleep(ConnectiveEndpoint.this.reconnectTimer);
                        } catch (InterruptedException e) {
                            // reconnect anyway
                        }
                        // assume kSocket is properly updated to *this* endpoint
                        establish(ConnectiveEndpoint.this.kSocket);
                    }
                }
                else {			// passive disconnect (not from us)
                    // Let's be sure that we are really finished
                    try {
						ConnectiveEndpoint.this.ksocket().close();
					} catch (IOException e) {
						// do nothing
					}
                    setConnectionState(ConnectionState.DISCONNECTED);

                    stopReceiver();

                    ConnectiveEndpoint.this.endpointListener.onConnectionDisconnected(
                        connectiveEndpoint, ConnectiveEndpoint.this.connectionState.toString());

                    setConnectionState(ConnectionState.READY_TO_ESTABLISH);

                    if (ConnectiveEndpoint.this.shallReconnect) { // If true, retry connection
                        establish(ConnectiveEndpoint.this.kSocket);
                    }
                }
            }
        }).start();
    }

    private void onError(final ConnectiveEndpointListener listener, final ConnectiveEndpoint source, final String where, final Error why) {
            listener.onError(source, where, why);
    }

}
