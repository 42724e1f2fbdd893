/*
 * Bucket identifier plus its log contents, held as a Base64 string under EncodedLogData beside the
 * inherited Type and Number keys. verify runs the inherited source and number checks before
 * checking the payload.
 */
package com.veldanix.mob.services.logging.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;

import java.util.Base64;

public class BucketData extends BucketSpec
{
    private static final String ENCODED_TAG = "EncodedLogData";

    @Expose
    @SerializedName(BucketData.ENCODED_TAG)
    private String encoded;

    public BucketData(String source, Integer number, byte[] data)
    {
        super(source, number);
        // An empty byte array encodes to an empty string, which verify then rejects as empty.
        this.encoded = Base64.getEncoder().encodeToString(data);
    }

    public String getEncoded()
    {
        return encoded;
    }

    @Override
    public void verify() throws RrProtocolException
    {
        super.verify();
        if (encoded == null)
            throw new MobProtocolArg(getClass().getSimpleName()+'.'+BucketData.ENCODED_TAG+" does not exist");
        if (encoded.length() == 0)
            throw new MobProtocolData(getClass().getSimpleName()+'.'+BucketData.ENCODED_TAG+" is empty");
    }
}
