package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

import attributesqueue.Attribute;

/**
 * Stand-in for the push SDK's attributes operation event (the app names the same type u4.c_2).
 */
public interface AttributesOperation extends u4.c_2 {

    enum Type { updateAttributes, deleteAttributes }

    List<Attribute> getAttributes();

    List<String> getAttributeKeys();

    Type getType();

    boolean isChannel();
}
