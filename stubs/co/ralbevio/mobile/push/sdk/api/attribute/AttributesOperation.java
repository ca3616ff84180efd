package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

import attributesqueue.Attribute;

/**
 * Stand-in for the push SDK's attributes operation event.
 */
public interface AttributesOperation {

    enum Type { updateAttributes, deleteAttributes }

    List<Attribute> getAttributes();

    List<String> getAttributeKeys();

    Type getType();

    boolean isChannel();
}
