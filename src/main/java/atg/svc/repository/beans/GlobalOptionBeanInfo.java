/*
 * Supplies JavaBeans introspection data for GlobalOption: one bean descriptor plus a property
 * descriptor for each of nine properties, each carrying a flat array of alternating attribute
 * names and values. The whole description is built once, in the constructor, and handed to
 * BeanInfoImpl, so nothing is computed beyond the deserialize calls for stored objects. Only
 * accessRight, allowedValues, dataType, defaultValue, id, info, multiValued, name and rawValue are
 * described; other GlobalOption accessors such as getValue, getLevel or getHasMultiValued get no
 * descriptor here.
 */
package atg.svc.repository.beans;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * The java.beans Introspector finds a BeanInfo by the bean class name plus "BeanInfo" in the same
 * package, so this class must keep its name and package in step with GlobalOption.
 */
public class GlobalOptionBeanInfo
  extends BeanInfoImpl
{
  /**
   * Any IntrospectionException raised while building a descriptor propagates and no BeanInfo is
   * produced. The bean descriptor names the type "SiteOption" with the description "An option that
   * is global to a site", and its attributes give a display sort string of "siteoption" and a
   * supported-queries object rebuilt by deserialize from a serialized byte string, so changing
   * that setting means replacing the whole string rather than editing a literal.
   */
  public GlobalOptionBeanInfo()
    throws IntrospectionException
  {
      // Every property shares one attribute layout: cacheable, queryable, readable, writable, not
      // derived, and false for all three cascade flags. They differ as follows: id is the only id
      // property; id and name are the only required ones; allowedValues and info are the only
      // multi-valued ones, info is the only collection or map, and these two alone carry a
      // DefaultValue, again as serialized bytes; dataType is "enumerated" with useCodeForValue
      // given as the string "false" rather than a Boolean; multiValued has type "boolean" and the
      // rest "string". A new property needs its own PropertyDescriptorImpl with this layout.
      super(new BeanDescriptorImpl(GlobalOption.class, null, "SiteOption", null, "An option that is global to a site", null, false, false, false, new java.lang.Object[]{
        "atg.datamodel.DisplaySortString",
        "siteoption",
        "atg.repository.query.SupportedQueries",
        deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")
      }), (PropertyDescriptor[]) new PropertyDescriptorImpl[]{
        new PropertyDescriptorImpl("accessRight", GlobalOption.class, null, "accessRight", null, "accessRight", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "string",
      }),
        new PropertyDescriptorImpl("allowedValues", GlobalOption.class, null, "allowedValues", null, "allowedValues", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.TRUE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.DefaultValue", deserialize("aced0005757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000"),
        "atg.datamodel.TypeName", "array",
      }),
        new PropertyDescriptorImpl("dataType", GlobalOption.class, null, "dataType", null, "dataType", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "enumerated",
        "useCodeForValue", "false",
      }),
        new PropertyDescriptorImpl("defaultValue", GlobalOption.class, null, "defaultValue", null, "value to user when none has been input by the user", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "string",
      }),
        new PropertyDescriptorImpl("id", GlobalOption.class, null, "id", null, "id", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.TRUE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.TRUE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "string",
      }),
        new PropertyDescriptorImpl("info", GlobalOption.class, null, "info", null, "info", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.TRUE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.TRUE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"),
        "atg.datamodel.TypeName", "map",
      }),
        new PropertyDescriptorImpl("multiValued", GlobalOption.class, null, "multiValued", null, "true if the value represent multiple values", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "boolean",
      }),
        new PropertyDescriptorImpl("name", GlobalOption.class, null, "name", null, "unique logical name of the option", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.TRUE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "string",
      }),
        new PropertyDescriptorImpl("rawValue", GlobalOption.class, null, "rawValue", null, "value input by the user", null, false, false, false, null, false, false, new java.lang.Object[]{
        "atg.datamodel.IsCascadeDelete", Boolean.FALSE,
        "atg.datamodel.IsCascadeInsert", Boolean.FALSE,
        "atg.datamodel.IsCascadeUpdate", Boolean.FALSE,
        "atg.datamodel.IsCacheable", Boolean.TRUE,
        "atg.datamodel.IsCollectionOrMap", Boolean.FALSE,
        "atg.datamodel.IsDerived", Boolean.FALSE,
        "atg.datamodel.IsIdProperty", Boolean.FALSE,
        "atg.datamodel.IsMultiValued", Boolean.FALSE,
        "atg.datamodel.IsQueryable", Boolean.TRUE,
        "atg.datamodel.IsRequired", Boolean.FALSE,
        "atg.datamodel.IsReadable", Boolean.TRUE,
        "atg.datamodel.IsWritable", Boolean.TRUE,
        "atg.datamodel.TypeName", "string",
      }),
      });
  }
}
