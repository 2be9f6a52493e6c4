/*
 * Manages prenatal-check patient records through IPatientDao and keeps the related screening
 * (sieve), screening apply order, referral and antenatal exam records in step with them. Most
 * query methods turn a PatientsQuery into a MongoQuery. When need is set, they count the matches
 * first so mysqlBuild can derive offset and limit before the page is fetched. addSieveJob,
 * delSieve and autoMatDeliver walk patients or sieves by how many days have passed since the last
 * menses: 105–146 days, 147 days and 294 days. validata and updateBaseData copy edited patient
 * data into the dependent records.
 */
package com.zalsavan.platform.biz.service;

import com.zalsavan.platform.biz.dal.IAntExRecordDao;
import com.zalsavan.platform.biz.dal.IPatientDao;
import com.zalsavan.platform.biz.dal.IReferralApplyOrderDao;
import com.zalsavan.platform.biz.dal.ISieveApplyOrderDao;
import com.zalsavan.platform.biz.dal.ISieveDao;
import com.zalsavan.platform.common.dao.operator.MongoQuery;
import com.zalsavan.platform.common.enums.SieveStatusEnums;
import com.zalsavan.platform.common.enums.YnEnums;
import com.zalsavan.platform.common.utils.DateUtil;
import com.zalsavan.platform.common.utils.LogUtil;
import com.zalsavan.platform.pojo.AntExRecordModel;
import com.zalsavan.platform.pojo.BabyModel;
import com.zalsavan.platform.pojo.Patients;
import com.zalsavan.platform.pojo.PersonModel;
import com.zalsavan.platform.pojo.PredictedStatisticsCountModel;
import com.zalsavan.platform.pojo.ReferralApplyOrderModel;
import com.zalsavan.platform.pojo.SieveApplyOrderModel;
import com.zalsavan.platform.pojo.SieveModel;
import com.zalsavan.platform.pojo.SieveResultModel;
import com.zalsavan.platform.query.AntExQuery;
import com.zalsavan.platform.query.AntExRecordQuery;
import com.zalsavan.platform.query.PatientsQuery;
import com.zalsavan.platform.query.PersonModelQuery;
import com.zalsavan.platform.query.ReferralApplyOrderQuery;
import com.zalsavan.platform.query.SieveApplyOrderQuery;
import com.zalsavan.platform.query.SieveQuery;
import com.zalsavan.platform.query.SieveResultQuery;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

/**
 * 产检人员
 */
@Service
public class PatientsService {
    @Autowired
    private IPatientDao iPatientDao;

    @Autowired
    private ISieveDao sieveDao;

    @Autowired
    private ISieveApplyOrderDao sieveApplyOrderDao;

    @Autowired
    private IReferralApplyOrderDao iReferralApplyOrderDao;

    /**
     * Used only by autoMatDeliver, to set the linked person's type to 3 along with the patient.
     */
    @Autowired
    private PersonService personService;

    /**
     * Used only by updateExRecord, to count and batch-update exam records whose parentId is the
     * patient id.
     */
    @Autowired
    private IAntExRecordDao iAntExRecordDao;

    /**
     * Used only by autoMatDeliver, to cancel check tickets once a patient is switched to type 3.
     */
    @Autowired
    private PatientCheckTicketService patientCheckTicketService;

    /**
     * 添加产检人员
     *
     * @param obj
     * @return
     */
    public Patients addPatient(Patients obj) {
        return iPatientDao.addPatient(obj);
    }


    /**
     * 更新产检人员
     *
     * @param obj
     */
    public void updatePatient(Patients obj) {
        // The record is keyed by obj's own id, so obj must carry an id; a null obj throws
        // NullPointerException here.
        iPatientDao.updatePatient(obj, obj.getId());
    }

    public void findAndModify(PatientsQuery query, Patients obj) {
        // Applies obj to whatever the converted query matches; which and how many documents change
        // is decided inside the DAO.
        iPatientDao.findAndModify(query.convertToQuery(), obj);
    }

    /**
     * 统计产检信息
     *
     * @param patientsQuery 查询产检的DTO对象
     * @return
     */
    @SuppressWarnings("rawtypes")
    public List aggregateOne(PatientsQuery patientsQuery) {
        MongoQuery query = patientsQuery.convertToQuery();

        // Paging only happens when need is non-empty. The count runs on the query before start/end
        // are set, so it reflects all matches, and mysqlBuild uses it to fix offset and limit.
        // Without need, every match is aggregated.
        if (StringUtils.isNotEmpty(patientsQuery.getNeed())) {
            int totalCount = iPatientDao.queryPatientCount(query);

            patientsQuery.mysqlBuild(totalCount);

            query.start(patientsQuery.getOffset()).end(patientsQuery.getLimit());
        }
        return iPatientDao.aggregateOne(query);
    }

    /**
     * 根据条件分页查询产检人员
     *
     * @param patientsQuery
     * @return
     */
    public List<Patients> queryPatient(PatientsQuery patientsQuery) {
        // Builds the filter and applies the same count-then-page step as aggregateOne. The count
        // runs before any order is added.
        MongoQuery query = patientsQuery.convertToQuery();
        if (StringUtils.isNotEmpty(patientsQuery.getNeed())) {
            int totalCount = iPatientDao.queryPatientCount(query);

            patientsQuery.mysqlBuild(totalCount);

            query.start(patientsQuery.getOffset()).end(patientsQuery.getLimit());
        }
        // Order precedence: a non-empty desc sorts descending by the sort field. Otherwise a
        // non-empty sort sorts ascending. Otherwise results fall back to descending by "id". So
        // desc="1", sort="created" gives created DESC, and desc empty with sort="created" gives
        // created ASC.
        if (!StringUtils.isEmpty(patientsQuery.getDesc())) {
            return iPatientDao.queryPatient(query.addOrder(Sort.Direction.DESC, patientsQuery.getSort()));
        }
        if (!StringUtils.isEmpty(patientsQuery.getSort())) {
            return iPatientDao.queryPatient(query.addOrder(Sort.Direction.ASC, patientsQuery.getSort()));
        }

        return iPatientDao.queryPatient(query.addOrder(Sort.Direction.DESC, "id"));
    }

    /**
     * Runs the caller's MongoQuery unchanged, with no paging or ordering added here.
     */
    public List<Patients> findLatelyCreated(MongoQuery mongoQuery) {
        return iPatientDao.queryPatient(mongoQuery);
    }

    /**
     * 根据条件分页查询产检人员
     *
     * @param patientsQuery
     * @param field         倒序排序字段
     * @return
     */
    public List<Patients> queryPatient1(PatientsQuery patientsQuery, String field) {
        // Same paging as queryPatient, but always descending by the caller's field, whatever desc
        // and sort hold.
        MongoQuery query = patientsQuery.convertToQuery();
        if (StringUtils.isNotEmpty(patientsQuery.getNeed())) {
            int totalCount = iPatientDao.queryPatientCount(query);

            patientsQuery.mysqlBuild(totalCount);

            query.start(patientsQuery.getOffset()).end(patientsQuery.getLimit());
        }

        return iPatientDao.queryPatient(query.addOrder(Sort.Direction.DESC, field));
    }

    /**
     * 统计数
     *
     * @param patientsQuery
     * @return
     */
    public int queryPatientCount(PatientsQuery patientsQuery) {
        return iPatientDao.queryPatientCount(patientsQuery.convertToQuery());
    }

    /**
     * Counts by id alone, so the result is the number of stored records with that id, 0 when there
     * is none.
     */
    public int queryPatientCount(String _id) {
        PatientsQuery patientsQuery = new PatientsQuery();
        patientsQuery.setId(_id);
        return iPatientDao.queryPatientCount(patientsQuery.convertToQuery());
    }


    /**
     * Matches on whatever criteria the query holds, not only card number. It returns the first
     * element in DAO order, or null when nothing matches.
     */
    public Patients findOnePatientByCardNo(PatientsQuery patientsQuery) {
        List<Patients> result = iPatientDao.queryPatient(patientsQuery.convertToQuery());
        if (CollectionUtils.isNotEmpty(result)) {
            return result.get(0);
        }

        return null;
    }

    /**
     * 查询一个人
     *
     * @param id
     * @return
     */
    public Patients findOnePatientById(String id) {
        return iPatientDao.getPatient(id);
    }


    /**
     * 更新产检人员单字段
     *
     * @param id
     * @param colValue
     */
    public void updatePatientOneCol(String id, Object colValue) {
        // Only an id and a value reach the DAO, which decides which column is written. In this
        // file the value is always the next check date or null.
        iPatientDao.updatePatientOneCol(id, colValue);
    }


    /**
     * 更新下次产检日期
     *
     * @param nextCheckTime
     */
    public void updateNextCheckTime(String nextCheckTime, String id) {
        // An empty id makes this a no-op. Otherwise the date is written to the patient and to
        // linked records. If the patient has a source, the source record is updated. If not, every
        // live record whose source is this id is updated. An empty nextCheckTime clears the column
        // with null instead of parsing.
        if (StringUtils.isNotEmpty(id)) {
            //查询产检信息
            Patients patients = findOnePatientById(id);
            // A patient with a source is treated as a copy, so only its source is updated and
            // other copies are left alone.
            if (null != patients && StringUtils.isNotEmpty(patients.getSource())) {
                // If the source id points to no record, p is null and only the patient itself is set.
                Patients p = findOnePatientById(patients.getSource());
                if (null != p) {
                    updatePatientOneCol(p.getId(), com.zalsavan.platform.common.utils.StringUtils.isEmpty(nextCheckTime) ? null : DateUtil.parseYMD(nextCheckTime));
                }
            } else if (null != patients) {
                // Need is not set, so queryPatient returns every live copy, ordered descending by
                // id, with no paging.
                PatientsQuery patientsQuery = new PatientsQuery();
                patientsQuery.setSource(id);
                patientsQuery.setYn(YnEnums.YES.getId());
                List<Patients> list = queryPatient(patientsQuery);
                if (CollectionUtils.isNotEmpty(list)) {
                    for (Patients p : list) {
                        updatePatientOneCol(p.getId(), com.zalsavan.platform.common.utils.StringUtils.isEmpty(nextCheckTime) ? null : DateUtil.parseYMD(nextCheckTime));
                    }
                }
            }
            // Runs whenever id is non-empty, even if the lookup above returned null.
            updatePatientOneCol(id, com.zalsavan.platform.common.utils.StringUtils.isEmpty(nextCheckTime) ? null : DateUtil.parseYMD(nextCheckTime));
        }
    }

    public void updatePatientLastCheckEmployeeIdOne(String id, String lastCheckEmployeeId) {
        iPatientDao.updatePatientLastCheckEmployeeIdOne(id, lastCheckEmployeeId);
    }

    /**
     * 为末次月经在105到146天之间的孕妇分批生成产前筛查记录
     */
    public void addSieveJob() {
        // The window runs from today-146 to today-105. A patient whose last menses was 120 days
        // ago falls inside it. One at 150 or 100 days falls outside.
        Date endDate = DateUtil.addDay(DateUtil.formatDate(new Date()), -105);
        Date start = DateUtil.addDay(DateUtil.formatDate(new Date()), -146);
        PatientsQuery patientsQuery = new PatientsQuery();
        patientsQuery.setLastMensesEnd(endDate);
        patientsQuery.setLastMensesStart(start);
        patientsQuery.setYn(YnEnums.YES.getId());
        // Only records with dueStatus 0 and type 1 are picked. Type 1 is also the type
        // autoMatDeliver later changes to 3.
        patientsQuery.setDueStatus(0);
        patientsQuery.setType(1);
        List<Patients> patientses = iPatientDao.queryPatient(patientsQuery.convertToQuery());
        // Splits the list into batches of 200 and starts one thread per batch. 450 patients give
        // [0,200), [200,400) and [400,450), so 3 threads. The batches are subList views of
        // patientses, which is not changed afterwards. The method returns without waiting for any
        // worker.
        int batchSize = 200;
        if (CollectionUtils.isNotEmpty(patientses)) {
            LogUtil.taskInfo("add sieve form patent job size:" + patientses.size());
            int end = 0;
            for (int i = 0; i < patientses.size(); ) {
                // Clamps end to the list size so the last, shorter batch does not run past the
                // list.
                end = i + batchSize;
                if (end > patientses.size()) {
                    end = patientses.size();
                }
                List<Patients> batch = patientses.subList(i, end);
                i = i + batchSize;
                // PatientWorker is handed to a new Thread as a Runnable. getName() inside run
                // therefore reports the worker object's own name, not the running thread's.
                new Thread(new PatientWorker(batch)).start();
            }
        }
    }


    /**
     * Inner class, so it reaches the outer service's DAOs and convertToModel directly. startTime
     * is taken at construction, so the logged cost also counts time before the thread actually
     * starts.
     */
    private class PatientWorker extends Thread {
        private List<Patients> patientses;
        private long startTime;

        private PatientWorker(List<Patients> patientses) {
            this.patientses = patientses;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            LogUtil.taskInfo("add sieve PatientWorker job :" + this.getName() + " start.");
            // One query object serves the whole batch; only parentId is changed for each patient.
            SieveQuery sieveQuery = new SieveQuery();
            sieveQuery.setYn(YnEnums.YES.getId());
            for (Patients patient : patientses) {
                sieveQuery.setParentId(patient.getId());
                List<SieveModel> list = sieveDao.queryList(sieveQuery.convertToQuery());
                // A sieve is created only when the patient has no live sieve yet. Patients that
                // already have one are skipped.
                if (CollectionUtils.isEmpty(list)) {
                    SieveModel sieveModel = convertToModel(patient);
                    // From "0" marks sieves created by this job; updateSieve uses "1".
                    sieveModel.setFrom("0");
                    SieveApplyOrderQuery sieveApplyOrderQuery = new SieveApplyOrderQuery();
                    sieveApplyOrderQuery.setParentId(patient.getId());
                    sieveApplyOrderQuery.setYn(YnEnums.YES.getId());
                    List<SieveApplyOrderModel> orders = sieveApplyOrderDao.queryList(sieveApplyOrderQuery.convertToQuery());
                    // Status escalates step by step. It starts at O from convertToModel, becomes
                    // O1 if live apply orders exist, and becomes O2 if sieve results also exist.
                    // Results are only checked when orders exist.
                    if (CollectionUtils.isNotEmpty(orders)) {
                        sieveModel.setStatus(SieveStatusEnums.O1.getId());
                        SieveResultQuery sieveResultQuery = new SieveResultQuery();
                        sieveResultQuery.setParentId(patient.getId());
                        sieveResultQuery.setYn(YnEnums.YES.getId());
                        List<SieveResultModel> result = sieveDao.queryListSieveResult(sieveResultQuery.convertToQuery());
                        if (CollectionUtils.isNotEmpty(result)) {
                            sieveModel.setStatus(SieveStatusEnums.O2.getId());
                        }
                    }

                    // handOrder is applied before the insert, so whatever it changes on the model
                    // is stored with it.
                    SieveService.handOrder(sieveModel);
                    sieveDao.addChanQianSieve(sieveModel);
                }
            }
            LogUtil.taskInfo("add sieve PatientWorker job :" + this.getName() + " end." + "costTime :" + (System.currentTimeMillis() - startTime) + " ms.");
        }
    }


    /**
     * Soft-deletes live sieves that fall in lastMensesEnd = now-147, by setting yn to NO. A sieve
     * is kept if its parent has any live apply order or the sieve has a csRemarkTypeId. Unlike
     * addSieveJob, the date is taken from new Date() directly, without formatDate.
     */
    public void delSieve() {
        SieveQuery sieveQuery = new SieveQuery();
        sieveQuery.setYn(YnEnums.YES.getId());
        Date endDate = DateUtil.addDay(new Date(), -147);
        sieveQuery.setLastMensesEnd(endDate);
        List<SieveModel> list = sieveDao.queryList(sieveQuery.convertToQuery());
        if (CollectionUtils.isNotEmpty(list)) {
            for (SieveModel sieveModel : list) {
                SieveApplyOrderQuery sieveApplyOrderQuery = new SieveApplyOrderQuery();
                sieveApplyOrderQuery.setParentId(sieveModel.getParentId());
                sieveApplyOrderQuery.setYn(YnEnums.YES.getId());
                List orders = sieveApplyOrderDao.queryList(sieveApplyOrderQuery.convertToQuery());
                // Both conditions must hold, so a sieve that only has a remark, or only has
                // orders, survives.
                if (CollectionUtils.isEmpty(orders) && StringUtils.isEmpty(sieveModel.getCsRemarkTypeId())) {
                    sieveModel.setYn(YnEnums.NO.getId());
                    sieveDao.updateChanQianSieve(sieveModel);
                }
            }
        }
    }

    /**
     * 自动切换分娩
     */
    public void autoMatDeliver() {
        // 294 days is 42 weeks. Live type-1 patients selected through lastMensesNeEnd are switched
        // to type 3 with buildType 2. Their fmDate is set to last menses + 294 days, so a last
        // menses 300 days ago gives an fmDate 6 days ago.
        Date endDate = DateUtil.addDay(new Date(), -294);
        PatientsQuery patientsQuery = new PatientsQuery();
        patientsQuery.setYn(YnEnums.YES.getId());
        patientsQuery.setType(1);
        patientsQuery.setLastMensesNeEnd(endDate);
        // Need is not set, so every match is processed in one pass, ordered descending by id.
        List<Patients> patientses = queryPatient(patientsQuery);
        List<PersonModel> list = null;
        for (Patients patients : patientses) {
            patients.setType(3);
            patients.setBuildType(2);
            patients.setFmDate(DateUtil.addDay(patients.getLastMenses(), 294));
            patients.setModified(new Date());
            patients.setIsAutoFm(YnEnums.YES.getId());
            // The patient is saved before its check tickets are cancelled and before its person
            // record changes. A failure on a later step leaves the patient already switched.
            updatePatient(patients);
            patientCheckTicketService.cancelCheckTicket(patients.getHospitalId(), patients.getId());
            PersonModelQuery personYunModelQuery = new PersonModelQuery();
            personYunModelQuery.setYn(YnEnums.YES.getId());
            personYunModelQuery.setId(patients.getPid());
            // The person is looked up by the patient's pid. When no live person matches, only the
            // patient record changes.
            list = personService.queryPersons(personYunModelQuery);
            if (CollectionUtils.isNotEmpty(list)) {
                PersonModel pm = list.get(0);
                pm.setType(3);
                personService.updatePerson(pm, pm.getId());
            }
        }
    }


    /**
     * 表单脏数据校验
     *
     * @param patients
     */
    public void validata(Patients patients) {
        // Pushes the patient's current data into sieve, referral and exam records, in that order.
        // The exam step reads the stored patient, so call this after the patient has been saved.
        updateSieve(patients);
        updateRefer(patients);
        updateExRecord(patients);
    }

    /**
     * Copies the given patient's data onto every record with the same pid, enable "2" and source
     * equal to this patient's id. For each copy, the given object takes the copy's id, hospitalId
     * and created before the full update. It is therefore mutated and ends up carrying the last
     * copy's id. The id must be set before updatePatient, which keys on it.
     */
    public void updateBaseData(Patients patients) {
        PatientsQuery patientsQuery = new PatientsQuery();
        patientsQuery.setPid(patients.getPid());
        patientsQuery.setEnable("2");
        patientsQuery.setSource(patients.getId());
        List<Patients> patientses = queryPatient(patientsQuery);
        if (CollectionUtils.isNotEmpty(patientses)) {
            for (Patients copy : patientses) {
                patients.setId(copy.getId());
                patients.setHospitalId(copy.getHospitalId());
                patients.setCreated(copy.getCreated());
                updatePatient(patients);
                validata(patients);
            }
        }
    }

    /**
     * Runs only when at least one exam record has this patient as parent; all such records are
     * then batch-updated with the copied fields. Status comes from the stored patient, not the
     * argument: 2 when the stored type is 1, otherwise 1. The stored patient and its type must
     * therefore be non-null.
     */
    private void updateExRecord(Patients patients) {
        AntExRecordQuery antExRecordQuery = new AntExRecordQuery();
        antExRecordQuery.setParentId(patients.getId());
        if (iAntExRecordDao.count(antExRecordQuery.convertToQuery()).intValue() > 0) {
            AntExRecordModel antExRecordModel = new AntExRecordModel();
            antExRecordModel.setLastMenses(patients.getLastMenses());
            antExRecordModel.setBuildTime(patients.getBookbuildingDate());
            antExRecordModel.setDueDate(patients.getDueDate());
            antExRecordModel.setName(patients.getUsername());
            antExRecordModel.setBrith(patients.getBirth());
            antExRecordModel.setPhone(patients.getPhone());
            antExRecordModel.setAddressRegister(patients.getAddressRegister());
            antExRecordModel.setProvinceRegisterId(patients.getProvinceRegisterId());
            antExRecordModel.setCityRegisterId(patients.getCityRegisterId());
            antExRecordModel.setAreaRegisterId(patients.getAreaRegisterId());
            antExRecordModel.setStreetRegisterId(patients.getStreetRegisterId());
            antExRecordModel.setBuildDoctor(patients.getBookbuildingDoctor());
            antExRecordModel.setCardNo(patients.getCardNo());
            Patients dbPatients = findOnePatientById(patients.getId());
            if (dbPatients.getType().intValue() == 1) {
                antExRecordModel.setStatus(2);
            } else {
                antExRecordModel.setStatus(1);
            }
            antExRecordModel.setModified(new Date());
            iAntExRecordDao.batchUpdateRecord(antExRecordModel, antExRecordQuery.convertToQuery());
        }
    }

    public void updateSieve(Patients patients) {
        if (null != patients && null != patients.getLastMenses()) {
            // Counts days from last menses to now and splits on the 105–146 window, both ends
            // included. A patient without last menses is skipped entirely.
            int days = DateUtil.daysBetween(patients.getLastMenses(), new Date());
            if (days >= 105 && days <= 146) {
                SieveQuery sieveQuery = new SieveQuery();
                sieveQuery.setYn(YnEnums.YES.getId());
                sieveQuery.setParentId(patients.getId());
                List<SieveModel> list = sieveDao.queryList(sieveQuery.convertToQuery());
                // Inside the window: with no live sieve, one is created with from "1". Otherwise
                // each live sieve gets the current phone, name, last menses and card number.
                if (CollectionUtils.isEmpty(list)) {
                    SieveModel sieveModel = convertToModel(patients);
                    sieveModel.setFrom("1");
                    SieveService.handOrder(sieveModel);
                    sieveDao.addChanQianSieve(sieveModel);
                } else {
                    for (SieveModel sieveModel : list) {
                        sieveModel.setPhone(patients.getPhone());
                        sieveModel.setName(patients.getUsername());
                        sieveModel.setLastMenses(patients.getLastMenses());
                        sieveModel.setCardNo(patients.getCardNo());
                        // dueWeek is only overwritten when it is already set, and it receives the
                        // day count, for example 120, not a week count.
                        if (null != sieveModel.getDueWeek()) {
                            sieveModel.setDueWeek(days);
                        }
                        SieveService.handOrder(sieveModel);
                        sieveDao.updateChanQianSieve(sieveModel);
                    }
                }
            } else {
                // Outside the window, the apply orders are filtered by this patient's hospital
                // too. addSieveJob's worker and delSieve do not add that filter.
                SieveApplyOrderQuery sieveApplyOrderQuery = new SieveApplyOrderQuery();
                sieveApplyOrderQuery.setParentId(patients.getId());
                sieveApplyOrderQuery.setYn(YnEnums.YES.getId());
                sieveApplyOrderQuery.setHospitalId(patients.getHospitalId());
                List<SieveApplyOrderModel> orders = sieveApplyOrderDao.queryList(sieveApplyOrderQuery.convertToQuery());
                SieveQuery liveSieveQuery = new SieveQuery();
                liveSieveQuery.setYn(YnEnums.YES.getId());
                liveSieveQuery.setParentId(patients.getId());
                List<SieveModel> sieves = sieveDao.queryList(liveSieveQuery.convertToQuery());
                // Only the first live sieve's remark is checked. If there are no orders and that
                // remark is empty, every live sieve of the patient is deleted. Otherwise the
                // existing sieves are refreshed.
                if (CollectionUtils.isEmpty(orders) && CollectionUtils.isNotEmpty(sieves) && StringUtils.isEmpty(sieves.get(0).getCsRemarkTypeId())) {
                    SieveQuery sieveQuery = new SieveQuery();
                    sieveQuery.setYn(YnEnums.YES.getId());
                    sieveQuery.setParentId(patients.getId());
                    sieveDao.deleteById(sieveQuery.convertToQuery());
                } else {
                    SieveQuery sieveQuery = new SieveQuery();
                    sieveQuery.setYn(YnEnums.YES.getId());
                    sieveQuery.setParentId(patients.getId());
                    // Re-reads the same live sieves as above and refreshes their details, as
                    // inside the window. An empty list means nothing is written.
                    List<SieveModel> list = sieveDao.queryList(sieveQuery.convertToQuery());
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (SieveModel sieveModel : list) {
                            sieveModel.setPhone(patients.getPhone());
                            sieveModel.setName(patients.getUsername());
                            sieveModel.setLastMenses(patients.getLastMenses());
                            sieveModel.setCardNo(patients.getCardNo());
                            if (null != sieveModel.getDueWeek()) {
                                sieveModel.setDueWeek(days);
                            }
                            SieveService.handOrder(sieveModel);
                            sieveDao.updateChanQianSieve(sieveModel);
                        }
                    }

                }

            }
        }
    }

    /**
     * Refreshes referral orders whose parent is this baby, at the baby's hospital. The mother is
     * looked up through the baby's parentId. Her phone, card number and name are copied only when
     * she is found; the baby's fields are always copied.
     */
    public void updateRefer(BabyModel babyModel) {
        ReferralApplyOrderQuery referralApplyOrderQuery = new ReferralApplyOrderQuery();
        referralApplyOrderQuery.setParentId(babyModel.getId());
        referralApplyOrderQuery.setHospitalId(babyModel.getHospitalId());
        List<ReferralApplyOrderModel> referralApplyOrders = iReferralApplyOrderDao.queryList(referralApplyOrderQuery.convertToQuery());
        if (CollectionUtils.isNotEmpty(referralApplyOrders)) {
            Patients patients = findOnePatientById(babyModel.getParentId());
            for (ReferralApplyOrderModel referralApplyOrder : referralApplyOrders) {
                referralApplyOrder.setBirth(babyModel.getBirth());
                referralApplyOrder.setName(babyModel.getName());
                referralApplyOrder.setCardNo(babyModel.getCardNo());
                if (null != patients) {
                    referralApplyOrder.setPhone(patients.getPhone());
                    referralApplyOrder.setmCardNo(patients.getCardNo());
                    referralApplyOrder.setMname(patients.getUsername());
                }
                referralApplyOrder.setSex(babyModel.getSex());
                iReferralApplyOrderDao.updateOne(referralApplyOrder);
            }
        }
    }

    /**
     * Refreshes referral orders of this patient at the patient's hospital with the current birth,
     * last menses, name, card number and phone. Each order is saved one by one.
     */
    public void updateRefer(Patients patients) {
        ReferralApplyOrderQuery referralApplyOrderQuery = new ReferralApplyOrderQuery();
        referralApplyOrderQuery.setParentId(patients.getId());
        referralApplyOrderQuery.setHospitalId(patients.getHospitalId());
        List<ReferralApplyOrderModel> referralApplyOrders = iReferralApplyOrderDao.queryList(referralApplyOrderQuery.convertToQuery());
        if (CollectionUtils.isNotEmpty(referralApplyOrders)) {
            for (ReferralApplyOrderModel referralApplyOrder : referralApplyOrders) {
                referralApplyOrder.setBirth(patients.getBirth());
                referralApplyOrder.setLastMenses(patients.getLastMenses());
                referralApplyOrder.setName(patients.getUsername());
                referralApplyOrder.setCardNo(patients.getCardNo());
                referralApplyOrder.setPhone(patients.getPhone());
                iReferralApplyOrderDao.updateOne(referralApplyOrder);
            }
        }
    }

    /**
     * Builds an unsaved sieve in its initial state, with status O, cqStatus 0 and yn YES, carrying
     * the patient's id as parentId plus hospital, name, phone, card number and last menses.
     * Callers may raise the status and must store it themselves.
     */
    public SieveModel convertToModel(Patients patients) {
        SieveModel sieveModel = new SieveModel();
        sieveModel.setParentId(patients.getId());
        sieveModel.setLastMenses(patients.getLastMenses());
        AntExQuery antExQuery = new AntExQuery();
        antExQuery.setYn(YnEnums.YES.getId());
        antExQuery.setNeed("1");
        antExQuery.setPage(1);
        antExQuery.setLimit(1);
        sieveModel.setHospitalId(patients.getHospitalId());
        sieveModel.setName(patients.getUsername());
        sieveModel.setPhone(patients.getPhone());
        sieveModel.setCardNo(patients.getCardNo());
        sieveModel.setStatus(SieveStatusEnums.O.getId());
        sieveModel.setCqStatus(0);
        sieveModel.setYn(YnEnums.YES.getId());
        return sieveModel;
    }

    /**
     * 根据 pid 查询最后一条建档信息
     *
     * @param pid
     * @param yn
     * @return
     */
    public Patients findLastBuildRecord(String pid, int yn) {
        // Delegates to the DAO, which decides what counts as the last build record for this pid
        // and yn.
        return iPatientDao.findLastBuildRecord(pid, yn);
    }


    /**
     * 根据 pid 更新用户信息
     *
     * @param patientUpdate
     * @param pid
     */
    public void updatePatientByPid(Patients patientUpdate, String pid) {
        // The DAO selects records by pid; patientUpdate's own id plays no part in the match here.
        iPatientDao.updatePatientByPid(patientUpdate, pid);
    }


    /**
     * 统计预测产检数量
     *
     * @return
     */
    public List<PredictedStatisticsCountModel> predictedStatistics() {
        // Takes no filter; all grouping and counting happens inside the DAO.
        return iPatientDao.predictedStatistics();
    }


}
