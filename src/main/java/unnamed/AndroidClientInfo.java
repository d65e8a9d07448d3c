/*
 * Holds the client's Android device and build details as twelve immutable fields, all of which may
 * be null, for use as a value object. The equals, hashCode and toString methods each cover every
 * field in declaration order. Two instances are equal only when each pair of fields is equal or
 * both are null, and equal instances get the same hash.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {

  public final Integer sdkVersion;

  public final String model;

  public final String hardware;

  public final String device;

  public final String product;

  public final String osBuild;

  public final String manufacturer;

  public final String fingerprint;

  public final String locale;

  public final String country;

  public final String mccMnc;

  public final String applicationBuild;

  public AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts only an AndroidClientInfo, then casts; any other ClientInfo is not equal.
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      // Each field is compared null-safely: two nulls match, but a null never matches a value, and
      // non-null values are compared with their own equals.
      return (sdkVersion == null ? that.sdkVersion == null : sdkVersion.equals(that.sdkVersion))
          && (model == null ? that.model == null : model.equals(that.model))
          && (hardware == null ? that.hardware == null : hardware.equals(that.hardware))
          && (device == null ? that.device == null : device.equals(that.device))
          && (product == null ? that.product == null : product.equals(that.product))
          && (osBuild == null ? that.osBuild == null : osBuild.equals(that.osBuild))
          && (manufacturer == null ? that.manufacturer == null : manufacturer.equals(that.manufacturer))
          && (fingerprint == null ? that.fingerprint == null : fingerprint.equals(that.fingerprint))
          && (locale == null ? that.locale == null : locale.equals(that.locale))
          && (country == null ? that.country == null : country.equals(that.country))
          && (mccMnc == null ? that.mccMnc == null : mccMnc.equals(that.mccMnc))
          && (applicationBuild == null
              ? that.applicationBuild == null
              : applicationBuild.equals(that.applicationBuild));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is seeded from sdkVersion XOR 1000003, then multiplied by 1000003. For example, a
    // null sdkVersion starts with (0 ^ 1000003) * 1000003, which wraps around in int arithmetic.
    int h = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
    // Each later field is XORed into the running value and multiplied by 1000003 again, so the
    // order of the fields changes the result and overflow simply wraps.
    h = (h ^ (model == null ? 0 : model.hashCode())) * 1000003;
    h = (h ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
    h = (h ^ (device == null ? 0 : device.hashCode())) * 1000003;
    h = (h ^ (product == null ? 0 : product.hashCode())) * 1000003;
    h = (h ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
    h = (h ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
    h = (h ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
    h = (h ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
    h = (h ^ (country == null ? 0 : country.hashCode())) * 1000003;
    h = (h ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
    // The last field is XORed in without a final multiply. Null fields add 0 here, which keeps the
    // hash consistent with equals for null values.
    return (applicationBuild == null ? 0 : applicationBuild.hashCode()) ^ h;
  }

  @Override
  public final String toString() {
    // Null fields print as the text "null" because StringBuilder.append does this for a null
    // object, so toString never throws on missing values.
    return new StringBuilder("AndroidClientInfo{sdkVersion=").append(sdkVersion)
            .append(", model=").append(model)
            .append(", hardware=").append(hardware)
            .append(", device=").append(device)
            .append(", product=").append(product)
            .append(", osBuild=").append(osBuild)
            .append(", manufacturer=").append(manufacturer)
            .append(", fingerprint=").append(fingerprint)
            .append(", locale=").append(locale)
            .append(", country=").append(country)
            .append(", mccMnc=").append(mccMnc)
            .append(", applicationBuild=").append(applicationBuild).append("}").toString();
  }
}
