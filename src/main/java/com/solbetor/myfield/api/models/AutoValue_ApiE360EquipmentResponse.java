/*
 * Immutable page of equipment results made of a required list and an optional Integer next.
 * Because the constructor rejects a null list, equals and hashCode call methods on data without
 * checks, while next is compared and hashed null-safely.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_ApiE360EquipmentResponse extends ApiE360EquipmentResponse {
    private final Integer next;
    private final List<ApiE360EquipmentResponse.ApiE360Equipment> data;

    /**
     * A null list throws NullPointerException with the message "Null data". An empty list is
     * accepted, and next is stored without any check.
     */
    AutoValue_ApiE360EquipmentResponse(Integer next, List<ApiE360EquipmentResponse.ApiE360Equipment> data) {
        this.next = next;
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    @SerializedName("next")
    public Integer next() {
        return next;
    }

    @Override
    @SerializedName("data")
    public List<ApiE360EquipmentResponse.ApiE360Equipment> data() {
        return data;
    }

    @Override
    public String toString() {
        return "ApiE360EquipmentResponse{next=" + next + ", data=" + data + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApiE360EquipmentResponse) {
            ApiE360EquipmentResponse that = (ApiE360EquipmentResponse) o;
            // List equality goes element by element in order, so the same items in a different
            // order make two responses unequal.
            return (next == null ? that.next() == null : next.equals(that.next()))
                    && data.equals(that.data());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-1000003-then-XOR scheme as the other value classes, with
        // 0 for a null next and the list's own hash for data.
        int h = 1;
        h *= 1000003;
        h ^= (next == null) ? 0 : next.hashCode();
        h *= 1000003;
        h ^= data.hashCode();
        return h;
    }
}
