/*
 * Describes the JSON shape of an employee with a list of skills, each carrying a list of
 * attachments, with Gson key names given by @SerializedName, and maps a parsed skill or attachment
 * to a database entity. Dates arrive as strings holding a millisecond count between "/Date(" and
 * ")/"; the private helpers at the end extract that count and turn it into a Joda LocalDate or
 * LocalDateTime in UTC, returning null for anything they cannot parse. Mapping is per object and
 * the caller supplies the parent key: ApiSkill.toRoomEntity takes an employee id, and
 * ApiSkillAttachment.toRoomEntity takes a skill id.
 */
package com.solbetor.myfield.api.models;

import com.google.gson.annotations.SerializedName;
import com.solbetor.myfield.database.entities.Skill;
import com.solbetor.myfield.database.entities.SkillAttachment;
import com.ryanharter.auto.value.gson.GenerateTypeAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

@GenerateTypeAdapter
public abstract class ApiEmployeeSkills {
    @SerializedName("EmployeeSkillDTOs")
    public abstract List<ApiSkill> EmployeeSkillDTOs();

    @SerializedName("EmployeeCode")
    public abstract String EmployeeCode();

    @SerializedName("EmployeeName")
    public abstract String EmployeeName();

    /**
     * The JSON key is spelled "EmployeeprofilePicURL" with a lowercase p, and keys are matched
     * exactly, so the JSON must use this spelling.
     */
    @SerializedName("EmployeeprofilePicURL")
    public abstract String EmployeeProfilePicUrl();

    /**
     * Passes its arguments straight to the constructor; no value is checked for null.
     */
    public static ApiEmployeeSkills create(String EmployeeCode, String EmployeeName, String EmployeeProfilePicUrl, List<ApiSkill> EmployeeSkillDTOs) {
        return new AutoValue_ApiEmployeeSkills(EmployeeCode, EmployeeName, EmployeeProfilePicUrl, EmployeeSkillDTOs);
    }

    @GenerateTypeAdapter
    public abstract static class ApiSkill {
        @SerializedName("EmployeeSkillID")
        public abstract String EmployeeSkillID();

        @SerializedName("CertificationDate")
        public abstract String CertificationDate();

        @SerializedName("ExpirationDate")
        public abstract String ExpirationDate();

        @SerializedName("HasExpiration")
        public abstract Boolean HasExpiration();

        @SerializedName("SkillName")
        public abstract String SkillName();

        /**
         * The key here is lowercase "isDeleted", unlike "IsDeleted" on ApiSkillAttachment.
         */
        @SerializedName("isDeleted")
        public abstract Boolean IsDeleted();

        @SerializedName("SkillImageURL")
        public abstract String SkillImageURL();

        @SerializedName("SkillDescription")
        public abstract String SkillDescription();

        @SerializedName("ExpirationAlertThreshold")
        public abstract Integer ExpirationAlertThreshold();

        @SerializedName("EmployeeSkillAttachments")
        public abstract List<ApiSkillAttachment> EmployeeSkillAttachments();

        /**
         * Returns null instead of throwing, so callers must drop null results. The check looks
         * only at the raw strings: a CertificationDate such as "2020-01-01" passes it, yet
         * toLocalDate finds no "/Date(" marker and the Skill gets a null date. IsDeleted and the
         * attachment list are not carried into the Skill.
         */
        public Skill toRoomEntity(Long employeeId) {
            // Do not prepare skill entities with critical data missing.
            if (null == EmployeeSkillID() || null == SkillName() || null == CertificationDate()) {
                return null;
            }
            return new Skill(
                    EmployeeSkillID(), employeeId, SkillName(), SkillDescription(), SkillImageURL(),
                    toLocalDate(CertificationDate()), toLocalDate(ExpirationDate()), HasExpiration(),
                    ExpirationAlertThreshold());
        }

        public static ApiSkill create(String EmployeeSkillID, String CertificationDate,
                                      String ExpirationDate, Boolean HasExpiration, String SkillName,
                                      Boolean IsDeleted, String SkillImageURL,
                                      String SkillDescription, Integer ExpirationAlertThreshold,
                                      List<ApiSkillAttachment> EmployeeSkillAttachments) {
        return new AutoValue_ApiEmployeeSkills_ApiSkill(
                EmployeeSkillID, CertificationDate, ExpirationDate, HasExpiration, SkillName, SkillImageURL,
                SkillDescription, ExpirationAlertThreshold, EmployeeSkillAttachments, IsDeleted);
        }

        @GenerateTypeAdapter
        public abstract static class ApiSkillAttachment {
            @SerializedName("AttachmentLocation")
            public abstract String AttachmentLocation();

            @SerializedName("CreatedByApplication")
            public abstract Integer CreatedByApplication();

            @SerializedName("EmployeeSkillID")
            public abstract String EmployeeSkillID();

            @SerializedName("Name")
            public abstract String Name();

            @SerializedName("ID")
            public abstract String ID();

            @SerializedName("IsDeleted")
            public abstract Boolean IsDeleted();

            @SerializedName("DeletedBy")
            public abstract String DeletedBy();

            @SerializedName("DeletedDate")
            public abstract String DeletedDate();

            @SerializedName("CreatedByID")
            public abstract String CreatedByID();

            @SerializedName("CreatedDate")
            public abstract String CreatedDate();

            @SerializedName("ModifiedByID")
            public abstract String ModifiedByID();

            @SerializedName("AllowSync")
            public abstract Boolean AllowSync();

            @SerializedName("SyncTimestamp")
            public abstract String SyncTimestamp();

            /**
             * The attachment's own EmployeeSkillID is not used; the skillId argument supplies the
             * link instead. Only a missing ID makes the result null. Both dates go through
             * toLocalDate, while SyncTimestamp keeps its time of day through toLocalDateTime.
             */
            public SkillAttachment toRoomEntity(String skillId) {
                if (null == ID()) {
                    return null;
                }

                return new SkillAttachment(
                        ID(), skillId, Name(), AttachmentLocation(), IsDeleted(),
                        DeletedBy(), toLocalDate(DeletedDate()), CreatedByApplication(),
                        CreatedByID(), toLocalDate(CreatedDate()), ModifiedByID(),
                        AllowSync(), toLocalDateTime(SyncTimestamp()));
            }

            public static ApiSkillAttachment create(String AttachmentLocation, Integer CreatedByApplication,
                                                      String EmployeeSkillID, String Name, String ID,
                                                      Boolean IsDeleted, String DeletedBy,
                                                      String DeletedDate, String CreatedByID,
                                                      String CreatedDate, String ModifiedByID,
                                                      Boolean AllowSync, String SyncTimestamp
                                                      ) {
                return new AutoValue_ApiEmployeeSkills_ApiSkill_ApiSkillAttachment(
                        AttachmentLocation, CreatedByApplication, EmployeeSkillID, Name, ID,
                        IsDeleted, DeletedBy, DeletedDate, CreatedByID, CreatedDate,
                        ModifiedByID, AllowSync, SyncTimestamp);
            }
        }
    }

    /**
     * Example: "/Date(86400000)/" gives markerStart 0, digitsStart 6, digitsEnd 14 and digits
     * "86400000", which is 1970-01-02. The date is taken in UTC, not the device zone, so 86399999
     * still gives 1970-01-01 everywhere.
     */
    private static LocalDate toLocalDate(String skillsStringDate) {
        if (null == skillsStringDate) {
            return null;
        }
        int markerStart = skillsStringDate.indexOf("/Date(");
        // 6 is the length of "/Date(", so digitsStart points at the first digit.
        int digitsStart = markerStart + 6;
        int digitsEnd = skillsStringDate.indexOf(")/");
        // The check digitsEnd < digitsStart also rejects a ")/" that appears before the marker,
        // because indexOf finds the first occurrence.
        if (markerStart < 0 || digitsStart > skillsStringDate.length() ||
                digitsEnd < digitsStart || digitsEnd < 0) {
            return null;
        }
        // "/Date()/" passes the checks with digitsEnd equal to digitsStart, so the substring is
        // empty and parseLong below rejects it, returning null.
        String dateString = skillsStringDate.substring(digitsStart, digitsEnd);
        long epoch;
        try {
            // A leading minus parses, so "/Date(-86400000)/" gives 1969-12-31. A zone suffix such
            // as "/Date(1000+0100)/" leaves "1000+0100" between the markers, which parseLong
            // rejects, so the whole value becomes null rather than being adjusted.
            epoch = Long.parseLong(dateString);
        } catch (NumberFormatException e) {
            return null;
        }
        return new DateTime(epoch, DateTimeZone.UTC).toLocalDate();
    }

    /**
     * Same parsing and null cases as toLocalDate, but keeps the time of day in UTC:
     * "/Date(90061000)/" is 1 day plus 3661 seconds, giving 1970-01-02T01:01:01.000.
     */
    private static LocalDateTime toLocalDateTime(String skillsStringTimestamp) {
        if (null == skillsStringTimestamp) {
            return null;
        }
        int markerStart = skillsStringTimestamp.indexOf("/Date(");
        int digitsStart = markerStart + 6;
        int digitsEnd = skillsStringTimestamp.indexOf(")/");
        if (markerStart < 0 || digitsStart > skillsStringTimestamp.length() ||
                digitsEnd < digitsStart || digitsEnd < 0) {
            return null;
        }
        String dateString = skillsStringTimestamp.substring(digitsStart, digitsEnd);
        long epoch;
        try {
            epoch = Long.parseLong(dateString);
        } catch (NumberFormatException e) {
            return null;
        }
        return new DateTime(epoch, DateTimeZone.UTC).toLocalDateTime();
    }

}
