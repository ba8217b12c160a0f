/*
 * Immutable value for a question belonging to a business unit. It holds four required reference
 * fields and a primitive sequence number. The JSON keys differ from the accessor names for three
 * fields: guid is "id", businessUnitGuid is "businessUnitId" and body is "question". equals and
 * hashCode use all five fields, including the sequence.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.database.entities.QuestionType;

final class AutoValue_HeavyJobQuestion extends HeavyJobQuestion {

  private final String guid;
  private final String businessUnitGuid;
  private final String body;
  private final QuestionType type;
  private final int sequence;

  /**
   * The four reference arguments are checked in declaration order. sequence is a primitive int, so
   * it is never null, and any value, including zero or negative, is accepted without a range
   * check.
   */
  AutoValue_HeavyJobQuestion(
      String guid,
      String businessUnitGuid,
      String body,
      QuestionType type,
      int sequence) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (businessUnitGuid == null) {
      throw new NullPointerException("Null businessUnitGuid");
    }
    this.businessUnitGuid = businessUnitGuid;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.sequence = sequence;
  }

  @SerializedName("id")
  @Override
  public String guid() {
    return guid;
  }

  @SerializedName("businessUnitId")
  @Override
  public String businessUnitGuid() {
    return businessUnitGuid;
  }

  @SerializedName("question")
  @Override
  public String body() {
    return body;
  }

  @SerializedName("type")
  @Override
  public QuestionType type() {
    return type;
  }

  @SerializedName("sequence")
  @Override
  public int sequence() {
    return sequence;
  }

  @Override
  public String toString() {
    return "HeavyJobQuestion{"
        + "guid=" + guid + ", "
        + "businessUnitGuid=" + businessUnitGuid + ", "
        + "body=" + body + ", "
        + "type=" + type + ", "
        + "sequence=" + sequence
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeavyJobQuestion) {
      HeavyJobQuestion that = (HeavyJobQuestion) o;
      // The reference fields use equals and the int sequence uses ==. Two questions with the same
      // text but different positions are therefore unequal.
      return (this.guid.equals(that.guid()))
           && (this.businessUnitGuid.equals(that.businessUnitGuid()))
           && (this.body.equals(that.body()))
           && (this.type.equals(that.type()))
           && (this.sequence == that.sequence());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= guid.hashCode();
    h$ *= 1000003;
    h$ ^= businessUnitGuid.hashCode();
    h$ *= 1000003;
    h$ ^= body.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    // The sequence is XORed in directly as its int value. For example, sequence 3 flips the two
    // lowest bits of the running hash.
    h$ ^= sequence;
    return h$;
  }

}
