/*
 * Holds a text and visibility snapshot of one label. hasValue() is true when either field is set.
 * equals compares Visibility by identity and Text by value, and treats two null texts as equal.
 */
package com.veldanix.mob.services.tbt.dump;

import com.veldanix.mob.services.tbt.Visibility;

public class LabelDump {
    public String Text;
    public Visibility Visibility;

    boolean hasValue(){
        return Text != null || Visibility != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (o == this) return true;
        if (!(o instanceof LabelDump)) return false;
        LabelDump rhs = (LabelDump) o;
        boolean res = Visibility == rhs.Visibility;
        res = res && (Text == null && rhs.Text == null || Text != null && Text.equals(rhs.Text));
        return res;
    }

}
